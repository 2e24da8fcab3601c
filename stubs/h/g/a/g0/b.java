// Stub of a download library: the library's defaults.
package h.g.a.g0;

import h.g.a.r;
import h.g.a.t;
import h.g.b.e;
import h.g.b.i_2;
import h.g.b.k_2;

public final class b {
    public static final r b = r.ALL;
    public static final t f = new t() {
    };
    public static final e<?, ?> h_4 = new h.g.c.a(e.a.SEQUENTIAL);
    public static final k_2 i = new k_2() {
    };
    public static final h.g.b.r j = new i_2();
}
