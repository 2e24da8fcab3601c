// Stub of a download library: file helpers.
package h.g.b;

import android.content.Context;

import java.io.File;

public final class h_2 {
    /** The library's temp folder in the app's cache. */
    public static String a(Context context) {
        return new File(context.getCacheDir(), "fetch").getPath();
    }
}
