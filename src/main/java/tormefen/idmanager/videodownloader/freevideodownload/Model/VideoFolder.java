package tormefen.idmanager.videodownloader.freevideodownload.Model;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/** The app's videos folder on external storage: downloads go into it, the gallery lists it. */
public class VideoFolder {

    public static File folder() {
        File folder = new File(Environment.getExternalStorageDirectory(), "VideoDownloader");
        // mkdirs does nothing when the folder exists, so each call may safely create it.
        folder.mkdirs();
        return folder;
    }

    public static VideoFolder get(Context context) {
        return new VideoFolder();
    }

    /** The folder's entries; empty, never null. */
    public File[] getVideoFiles() {
        // listFiles gives null when the path is not a readable directory; the result holds every
        // entry, videos or not.
        File[] files = folder().listFiles();
        return files == null ? new File[0] : files;
    }
}
