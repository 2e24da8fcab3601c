// Stub of a download library: the logger, on or off, with its tag.
package h.g.b;

public class i_2 implements r {
    public boolean enabled;
    public String b = "fetch2";

    public void a(boolean enabled) {
        this.enabled = enabled;
    }
}
