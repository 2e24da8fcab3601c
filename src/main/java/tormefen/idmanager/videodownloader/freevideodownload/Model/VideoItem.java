/*
 * An immutable gallery record holding a display title, extension, file path, length in
 * milliseconds and date, all set once in the constructor.
 */
package tormefen.idmanager.videodownloader.freevideodownload.Model;

import java.util.Date;

public class VideoItem {
    public final String title;
    public final String ext;
    public final String path;
    /** Milliseconds. */
    public final long duration;
    public final Date date;

    public VideoItem(String title, String ext, String path, long duration, Date date) {
        this.title = title;
        this.ext = ext;
        this.path = path;
        this.duration = duration;
        this.date = date;
    }
}
