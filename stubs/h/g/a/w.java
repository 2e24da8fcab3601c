// Stub of a download library: a download request.
package h.g.a;

public class w {
    public final String url;
    public final String file;
    public final int group;

    public w(String url, String file, int group) {
        this.url = url;
        this.file = file;
        this.group = group;
    }
}
