// Stub of a download library: the notification manager; it gives the manager of a namespace.
package h.g.a;

import android.content.Context;

public abstract class c {
    public c(Context context) {
    }

    public abstract i_2 a(String namespace);
}
