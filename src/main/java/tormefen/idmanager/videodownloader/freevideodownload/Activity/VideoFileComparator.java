/*
 * Compares two files by last-modified time with the operands swapped, so a sort puts the later
 * file first; equal times give 0.
 */
package tormefen.idmanager.videodownloader.freevideodownload.Activity;

import java.io.File;
import java.util.Comparator;

/** Newest file first. */
public class VideoFileComparator implements Comparator<File> {

    public VideoFileComparator(Gallery_video.LoadVideosTask task) {
    }

    @Override
    public int compare(File first, File second) {
        return Long.compare(second.lastModified(), first.lastModified());
    }
}
