// Stub of a download library: the logger type.
package h.g.b;

public interface r {
}
