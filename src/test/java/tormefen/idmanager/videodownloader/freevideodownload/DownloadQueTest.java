/*
 * Runs Download_Que under Robolectric against an in-process HttpServer on the loopback address.
 * Setting the http.proxyHost and http.proxyPort properties routes plain http URLs there. The
 * server answers each known file name with that name repeated 20000 times and answers other names
 * with 404. It writes each body in two halves, so a test can hold one file mid-transfer until
 * release is counted down. Tests read the queue through the texts shown in the RecyclerView and
 * wait for results with idleUntil.
 */
package tormefen.idmanager.videodownloader.freevideodownload;

import static android.content.pm.PackageManager.*;
import static org.junit.Assert.*;
import static tormefen.idmanager.videodownloader.freevideodownload.Launch.*;

import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;

import java.io.*;
import java.net.*;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicInteger;

import tormefen.idmanager.videodownloader.freevideodownload.Activity.Download_Que;
import tormefen.idmanager.videodownloader.freevideodownload.Model.VideoFolder;

/** The queue against a local server that the JVM's proxy settings point every http URL at. */
@RunWith(RobolectricTestRunner.class)
public class DownloadQueTest {
    private static final String[] FILES = {"ForBiggerBlazes.mp4", "ForBiggerEscapes.mp4", "ForBiggerFun.mp4"};
    private final Map<String, byte[]> served = new ConcurrentHashMap<>();
    private final AtomicInteger requests = new AtomicInteger();
    private final CountDownLatch release = new CountDownLatch(1);
    /**
     * Names the file whose transfer stalls after its first half. It is volatile because server
     * threads read it, and it is set before the activity opens.
     */
    private volatile String held = "";
    private HttpServer server;
    private ActivityController<Download_Que> controller;

    @Before
    public void serve() throws IOException {
        // Each body is the name repeated 20000 times. ForBiggerBlazes.mp4 has 19 characters, which
        // gives 380,000 bytes, so half a body is a real partial transfer.
        for (String file : FILES) served.put(file, file.repeat(20000).getBytes());
        // Port 0 picks a free port. The cached pool lets a held transfer wait without blocking the
        // other requests.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", exchange -> {
            requests.incrementAndGet();
            // Only the last path segment is matched, so a proxied absolute URL maps to its bare
            // file name.
            String file = new File(exchange.getRequestURI().getPath()).getName();
            byte[] body = served.getOrDefault(file, new byte[0]);
            // The content length is declared up front, which lets the client compute a percent and
            // notice a body that ends early.
            exchange.sendResponseHeaders(body.length > 0 ? 200 : 404, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body, 0, body.length / 2);
                out.flush();
                // Waiting after the flush leaves the client with exactly half the body, for
                // example 190,000 of 380,000 bytes, so the download stays in progress.
                if (file.equals(held)) release.await();
                out.write(body, body.length / 2, body.length - body.length / 2);
            } catch (InterruptedException e) {
                // InterruptedException is wrapped because the handler may only throw IOException.
                throw new IOException(e);
            }
        });
        server.start();
        System.setProperty("http.proxyHost", server.getAddress().getHostString());
        System.setProperty("http.proxyPort", "" + server.getAddress().getPort());
    }

    @After
    public void stop() {
        // Counting down first keeps any handler thread from staying blocked on the latch once the
        // server stops.
        release.countDown();
        server.stop(0);
        System.clearProperty("http.proxyHost");
    }

    private Download_Que open(int permission) {
        controller = Robolectric.buildActivity(Download_Que.class).setup();
        // Hands the permission answer straight to the activity, as if the system dialog had
        // returned it for request code 200.
        controller.get().onRequestPermissionsResult(200, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, new int[]{permission});
        return controller.get();
    }

    private static List<TextView> rows(Download_Que queue) {
        return shown(queue.findViewById(R.id.recyclerView));
    }

    private static long count(Download_Que queue, String text) {
        return rows(queue).stream().filter(row -> row.getText().toString().startsWith(text)).count();
    }

    private static void tap(Download_Que queue, String text) {
        // Clicks the first shown text equal to the label, such as the first row's Remove or Pause
        // button; get() fails the test when there is none.
        rows(queue).stream().filter(row -> row.getText().toString().equals(text)).findFirst().get().performClick();
    }

    private void assertDownloaded(Download_Que queue) throws Exception {
        // Three rows must read completed at 100 %, and then each saved file must equal its served
        // bytes.
        idleUntil(() -> count(queue, "completed · 100 %") == 3);
        for (String file : FILES) {
            assertArrayEquals(served.get(file), Files.readAllBytes(new File(VideoFolder.folder(), file).toPath()));
        }
    }

    @Test
    public void grantingDownloadsTheListOnceAndComingBackShowsItInCreationOrder() throws Exception {
        assertDownloaded(open(PERMISSION_GRANTED));
        controller.pause().stop().destroy();
        Download_Que queue = open(PERMISSION_GRANTED);
        // Nine texts means three rows of title, details and Remove; completed rows hide the action
        // button.
        idleUntil(() -> count(queue, "completed") == 3 && rows(queue).size() == 9);
        // Still three requests: reopening the queue shows the existing records instead of
        // downloading again.
        assertEquals(3, requests.get());
        // Removes the first row; the indices below then point at the remaining two titles, and the
        // removed row's file must stay on disk.
        tap(queue, "Remove");
        idleUntil(() -> rows(queue).size() == 6);
        assertEquals(FILES[1], rows(queue).get(0).getText().toString());
        assertEquals(FILES[2], rows(queue).get(3).getText().toString());
        assertTrue(new File(VideoFolder.folder(), FILES[0]).exists());
    }

    @Test
    public void refusingThePermissionShowsTheSnackbar() throws Exception {
        Download_Que queue = open(PERMISSION_DENIED);
        idleUntil(() -> texts(queue.getWindow().getDecorView()).contains(queue.getString(R.string.permission_not_enabled)));
        // No request reaches the server when permission is refused.
        assertEquals(0, requests.get());
    }

    @Test
    public void pauseAndResumeARunningDownloadAndRetryAFailedOne() throws Exception {
        held = FILES[0];
        // Without a body the server answers 404, so the third download fails; the body is put back
        // just before Retry.
        byte[] missing = served.remove(FILES[2]);
        Download_Que queue = open(PERMISSION_GRANTED);
        // Waits until the held first file offers Pause and the third file shows failed.
        idleUntil(() -> count(queue, "Pause") == 1 && count(queue, "failed") == 1);
        tap(queue, "Pause");
        release.countDown();
        // Gives the released handler real time to write the rest of the body before the checks
        // that follow.
        Thread.sleep(300);
        idleUntil(() -> count(queue, "paused") == 1 && count(queue, "completed") == 1);
        tap(queue, "Resume");
        served.put(FILES[2], missing);
        tap(queue, "Retry");
        assertDownloaded(queue);
    }
}
