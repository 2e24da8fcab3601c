// Stub of a download library: a listener of download events.
package h.g.a;

public interface o {
    void a(d download); // completed

    void a(d download, long etaMillis, long bytesPerSecond); // progress

    void a(d download, boolean waitingNetwork); // queued

    void b(d download); // failed

    void c(d download); // paused

    void d(d download); // added

    void e(d download); // resumed

    void f(d download); // removed

    void h(d download); // started
}
