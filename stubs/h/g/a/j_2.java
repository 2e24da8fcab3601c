// Stub of a download library: the configuration; it keeps what the manager uses.
package h.g.a;

import android.content.Context;

import h.g.b.e;

public class j_2 {
    public final Context context;
    public final String namespace;
    public final int limit;
    public final long interval;
    public final e<?, ?> downloader;

    /**
     * This stub drops the flag and the trailing settings; the library's configuration keeps them.
     */
    public j_2(Context context, String namespace, int concurrentLimit, long progressIntervalMillis,
               boolean unusedFlag, e<?, ?> downloader, Object... unusedSettings) {
        this.context = context;
        this.namespace = namespace;
        this.limit = concurrentLimit;
        this.interval = progressIntervalMillis;
        this.downloader = downloader;
    }
}
