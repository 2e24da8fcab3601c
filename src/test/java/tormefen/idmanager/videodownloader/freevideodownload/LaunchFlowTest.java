/*
 * Checks how screens lead to one another by reading the next started intent from each activity's
 * shadow. The intro slides lead to the main screen on the first launch and are skipped later, a
 * stored PIN routes through the PIN screen, and the main screen's two buttons open the queue and
 * the gallery.
 */
package tormefen.idmanager.videodownloader.freevideodownload;

import static org.junit.Assert.*;
import static org.robolectric.Robolectric.setupActivity;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tormefen.idmanager.videodownloader.freevideodownload.Activity.*;
import tormefen.idmanager.videodownloader.freevideodownload.Pinlock.ConfirmPinActivitySample;

@RunWith(RobolectricTestRunner.class)
public class LaunchFlowTest {

    private static void assertOpened(Class<?> screen, Activity from) {
        // getNextStartedActivity consumes the intent it returns, so repeated calls see successive
        // starts, and null means nothing further was started.
        assertEquals(screen.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void firstLaunchWalksFourSlidesToTheMainScreenAndLaterLaunchesSkipThem() {
        Intro_Activity intro = setupActivity(Intro_Activity.class);
        assertEquals(4, intro.layoutDots.getChildCount());
        // Three Next clicks move from the first slide to the fourth, where Skip is hidden and Next
        // reads Start.
        for (int page = 1; page < 4; page++) intro.nextButton.performClick();
        // The fourth dot must take the fourth colour of array_dot_active.
        assertEquals(intro.getResources().getIntArray(R.array.array_dot_active)[3], intro.dots[3].getCurrentTextColor());
        assertEquals(View.GONE, intro.skipButton.getVisibility());
        assertEquals("Start", intro.nextButton.getText().toString());
        intro.nextButton.performClick();
        assertOpened(Start_activity.class, intro);

        // The first launch left its state in preferences, so a new intro is expected to finish at
        // once and go straight to the main screen.
        Intro_Activity later = setupActivity(Intro_Activity.class);
        assertTrue(later.isFinishing());
        assertOpened(Start_activity.class, later);
    }

    @Test
    public void withAStoredPinOnlyThatPinOpensTheMainScreen() {
        Intro_Activity intro = setupActivity(Intro_Activity.class);
        // commit writes synchronously, so the Skip click below already sees the PIN.
        intro.getSharedPreferences("PinLockPrefs", 0).edit().putString("pin", "1234").commit();
        intro.skipButton.performClick();
        assertOpened(ConfirmPinActivitySample.class, intro);

        ConfirmPinActivitySample check = setupActivity(ConfirmPinActivitySample.class);
        EditText pin = check.findViewById(R.id.pin);
        // The empty and wrong entries must leave the screen open; only the stored PIN starts the
        // main screen and finishes this one.
        for (String entered : new String[]{"", "9999", "1234"}) {
            assertFalse(check.isFinishing());
            pin.setText(entered);
            check.findViewById(R.id.btn_confirm).performClick();
        }
        assertEquals("Wrong PIN", pin.getError().toString());
        assertOpened(Start_activity.class, check);
        // The three attempts started exactly one activity.
        assertNull(shadowOf(check).getNextStartedActivity());
        assertTrue(check.isFinishing());
    }

    @Test
    public void mainScreenOpensTheQueueAndTheGallery() {
        Start_activity start = setupActivity(Start_activity.class);
        start.findViewById(R.id.btn_queue).performClick();
        assertOpened(Download_Que.class, start);
        start.findViewById(R.id.btn_gallery).performClick();
        assertOpened(Gallery_video.class, start);
    }
}
