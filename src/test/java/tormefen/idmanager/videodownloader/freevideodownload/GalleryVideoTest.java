/*
 * Puts empty files with the given names into VideoFolder, each newer than the last, opens
 * Gallery_video, and checks the listed rows, the no-video text and the empty-folder toast.
 */
package tormefen.idmanager.videodownloader.freevideodownload;

import static org.junit.Assert.*;
import static tormefen.idmanager.videodownloader.freevideodownload.Launch.*;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import tormefen.idmanager.videodownloader.freevideodownload.Activity.Gallery_video;
import tormefen.idmanager.videodownloader.freevideodownload.Model.VideoFolder;

@RunWith(RobolectricTestRunner.class)
public class GalleryVideoTest {

    private static Gallery_video open(String... names) throws Exception {
        for (int i = 0; i < names.length; i++) {
            File file = new File(VideoFolder.folder(), names[i]);
            // Modification times start at 1,000,000,000,000 ms and step by 500,000,000,000 ms, so
            // the second name gets 1,500,000,000,000 ms, which the first test expects to format
            // with 2017.
            assertTrue(file.createNewFile() && file.setLastModified(1_000_000_000_000L + i * 500_000_000_000L));
        }
        return Robolectric.setupActivity(Gallery_video.class);
    }

    @Test
    public void listsTheMp4FilesOfAnyCaseNewestFirstAndUpReturns() throws Exception {
        // Two mp4 files in different case, a text file and a file named just mp4 with no dot; only
        // the first two are expected, giving four texts (title and details each), with b before A.
        Gallery_video gallery = open("A.MP4", "b.mp4", "notes.txt", "mp4");
        idleUntil(() -> texts(gallery.recyclerView).size() == 4);
        List<String> rows = texts(gallery.recyclerView);
        assertEquals("b", rows.get(0));
        // The files are empty, and their duration is expected to read 0:00.
        assertTrue(rows.get(1), rows.get(1).startsWith("0:00 · ") && rows.get(1).contains("2017"));
        assertEquals("A", rows.get(2));
        // Home in the action bar must finish the activity.
        Shadows.shadowOf(gallery).clickMenuItem(android.R.id.home);
        assertTrue(gallery.isFinishing());
    }

    @Test
    public void filesWithoutMp4ShowTheNoVideoText() throws Exception {
        Gallery_video gallery = open("a.mp4", "notes.txt");
        idleUntil(() -> texts(gallery.recyclerView).size() == 2);
        assertTrue(new File(VideoFolder.folder(), "a.mp4").delete());
        // Calls onResume directly, expecting the gallery to list the folder again after the
        // deletion.
        gallery.onResume();
        idleUntil(() -> gallery.noVideoText.getVisibility() == View.VISIBLE);
        assertEquals(0, gallery.recyclerView.getChildCount());
        // A folder holding only other files shows the text view and no toast, while an empty
        // folder shows the toast and keeps the text hidden.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmptyFolderShowsTheToast() throws Exception {
        Gallery_video gallery = open();
        idleUntil(() -> "No any Video Found".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, gallery.noVideoText.getVisibility());
    }
}
