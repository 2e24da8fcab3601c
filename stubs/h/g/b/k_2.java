// Stub of a download library: the file-server downloader type.
package h.g.b;

public interface k_2 {
}
