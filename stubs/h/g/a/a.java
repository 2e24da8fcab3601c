// Stub of a download library: the listener base the app extends.
package h.g.a;

public abstract class a implements o {
}
