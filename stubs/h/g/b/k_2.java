// Stub of a download library: a setting type the configuration takes.
package h.g.b;

public interface k_2 {
}
