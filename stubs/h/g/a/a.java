// Stub of a download library no registry serves: the listener base the app extends.
package h.g.a;

public abstract class a implements o {
}
