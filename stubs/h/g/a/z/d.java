// Stub of a download library: a download's record.
package h.g.a.z;

import h.g.a.w;

public class d implements h.g.a.d {
    public enum Status { QUEUED, DOWNLOADING, PAUSED, COMPLETED, FAILED, REMOVED }

    public final int id;
    public final String url;
    public final String file;
    public final int group;
    /** Creation order. */
    public final long n;
    public volatile Status status = Status.QUEUED;
    /** Counts the runs, so a run that was paused and resumed in between stops. */
    public volatile int attempt;
    public volatile long downloaded;
    /** -1 while unknown. */
    public volatile long total = -1;

    public d(w request, long created) {
        id = (request.url + request.file).hashCode();
        url = request.url;
        file = request.file;
        group = request.group;
        n = created;
    }
}
