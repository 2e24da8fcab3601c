// Stub of a download library: a downloader, opening a request.
package h.g.b;

import java.io.IOException;

public interface e<T, R> {
    R a(T request) throws IOException;

    enum a { SEQUENTIAL, PARALLEL }
}
