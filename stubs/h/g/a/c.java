// Stub of a download library: a per-URL downloader factory the app may override.
package h.g.a;

import android.content.Context;

public abstract class c {
    public c(Context context) {
    }

    public abstract i_2 a(String url);
}
