// Stub of a download library no registry serves: the file-server downloader type.
package h.g.a;

public interface t {
}
