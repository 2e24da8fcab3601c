// Stub of a download library: the priority sort type.
package h.g.a;

public interface t {
}
