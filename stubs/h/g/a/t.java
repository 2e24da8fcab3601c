// Stub of a download library: the file-server downloader type.
package h.g.a;

public interface t {
}
