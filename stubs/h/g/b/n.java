// Stub of a download library: a result callback.
package h.g.b;

public interface n<T> {
    void a(T result);
}
