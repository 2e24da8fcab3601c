/*
 * Builds one request per name in FILES. Each request's URL is SERVER with the name appended, its
 * target is a file of the same name in VideoFolder, and every request carries the given group.
 */
package tormefen.idmanager.videodownloader.freevideodownload.Download;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import h.g.a.w;
import tormefen.idmanager.videodownloader.freevideodownload.Model.VideoFolder;

/** The app's fixed download list, saved into the videos folder under each file's name. */
public final class DownloadRequests {
    private static final String SERVER = "http://commondatastorage.googleapis.com/gtv-videos-bucket/sample/";
    private static final String[] FILES = {"ForBiggerBlazes.mp4", "ForBiggerEscapes.mp4", "ForBiggerFun.mp4"};

    public static List<w> createRequests(int group) {
        List<w> requests = new ArrayList<>();
        // folder() also creates the directory when it does not yet exist.
        File folder = VideoFolder.folder();
        for (String file : FILES) {
            requests.add(new w(SERVER + file, new File(folder, file).getPath(), group));
        }
        return requests;
    }
}
