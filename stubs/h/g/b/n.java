// Stub of a download library no registry serves: a result callback.
package h.g.b;

public interface n<T> {
    void a(T result);
}
