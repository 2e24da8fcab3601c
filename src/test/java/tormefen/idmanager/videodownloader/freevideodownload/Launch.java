/*
 * Test entry point plus shared helpers. start looks up the activity this package declares for MAIN
 * and LAUNCHER through the package manager, builds it with the same intent, and prints its class
 * name and visible texts. shown and texts walk a view tree depth-first. idleUntil drives the main
 * looper while background threads run, and fails after 20 seconds.
 */
package tormefen.idmanager.videodownloader.freevideodownload;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.*;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.time.Duration;
import java.util.*;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

/** The start (README): resolves the launcher activity as a device would, starts it, prints the screen. */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // resolveActivity gives null when no activity matches, and reading activityInfo then
        // throws.
        ActivityInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo;
        Activity screen = Robolectric.buildActivity((Class<Activity>) Class.forName(launcher.name), intent).setup().get();
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        System.out.println("Texts: " + texts(screen.getWindow().getDecorView()));
    }

    /** The visible views that show a text, in screen order. */
    public static List<TextView> shown(View view) {
        List<TextView> found = new ArrayList<>();
        // A view that is not VISIBLE hides its whole subtree, so INVISIBLE and GONE views are
        // skipped together with their descendants.
        if (view.getVisibility() != View.VISIBLE) return found;
        // Buttons are TextViews, so their labels are collected as well; empty texts are left out.
        if (view instanceof TextView && ((TextView) view).length() > 0) found.add((TextView) view);
        // A parent comes before its children, and children come in index order, which is the
        // screen order the tests rely on.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found.addAll(shown(((ViewGroup) view).getChildAt(i)));
        }
        return found;
    }

    public static List<String> texts(View view) {
        return shown(view).stream().map(shown -> shown.getText().toString()).collect(Collectors.toList());
    }

    /** Runs the main looper, and lets background work go on, until the condition holds. */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // Checks the condition first. Each pass then advances the paused main looper by 20 ms, so
        // posted and delayed messages run, and sleeps 20 ms of real time so other threads
        // progress.
        for (long end = System.currentTimeMillis() + 20000; !condition.getAsBoolean(); Thread.sleep(20)) {
            // Fails once 20000 ms of wall-clock time pass without the condition holding.
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }
}
