// Stub of a download library no registry serves: the logger type.
package h.g.b;

public interface r {
}
