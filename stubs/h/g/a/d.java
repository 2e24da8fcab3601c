// Stub of a download library: a download (its record is h.g.a.z.d).
package h.g.a;

public interface d {
}
