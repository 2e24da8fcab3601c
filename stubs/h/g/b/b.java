// Stub of a download library: the file resolver the configuration takes.
package h.g.b;

import android.content.Context;

public class b {
    /**
     * This stub stores neither argument; the library's resolver uses them.
     */
    public b(Context context, String tempFolder) {
    }
}
