// Stub of a download library: the HTTP downloader.
package h.g.c;

import h.g.b.e;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class a implements e<String, HttpURLConnection> {
    /**
     * This stub ignores the downloader type, unlike the library.
     */
    public a(e.a type) {
    }

    /** Opens the URL; an HTTP error answer throws. */
    @Override
    public HttpURLConnection a(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        int code = connection.getResponseCode();
        if (code >= 400) {
            connection.disconnect();
            throw new IOException("HTTP " + code + " for " + url);
        }
        return connection;
    }
}
