/*
 * Shows a queue of downloads in a RecyclerView and forwards the user's actions on each row to a
 * download client held in the fetch field. onCreate builds the client from a long configuration.
 * On Android M and later it then asks for storage write permission and queues the requests from
 * DownloadRequests only once the grant arrives; older versions queue them at once. onResume fills
 * the adapter from the client, sorted by the n field, and hands over listener so later callbacks
 * update rows; onPause passes that same listener again, and onDestroy calls the client's
 * no-argument a(). Every call casts fetch to h.g.a.c0.d, so the client built from the
 * configuration must be of that type.
 */
package tormefen.idmanager.videodownloader.freevideodownload.Activity;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

import h.g.a.c;
import h.g.a.d;
import h.g.a.i_2;
import h.g.a.o;
import h.g.a.r;
import h.g.a.t;
import h.g.a.w;
import h.g.b.e;
import h.g.b.k_2;
import h.g.b.n;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import tormefen.idmanager.videodownloader.freevideodownload.Download.ActionListener;
import tormefen.idmanager.videodownloader.freevideodownload.Download.DownloadRequests;
import tormefen.idmanager.videodownloader.freevideodownload.Download.FileAdapter;
import tormefen.idmanager.videodownloader.freevideodownload.R;

public class Download_Que extends AppCompatActivity implements ActionListener {

    private static final String KEY_FILE_GROUP = "listGroup";
    /**
     * Group id used both when creating requests and when reading the queue back in onResume, so
     * both refer to the same group; String.hashCode is fixed by the Java spec, so the id is
     * identical on every run.
     */
    public static final int listGroupId = KEY_FILE_GROUP.hashCode();
    public View mainView;
    public FileAdapter adapter;
    public Toolbar toolbar;
    public i_2 fetch;
    /**
     * Final, so onResume and onPause hand the very same instance to the client.
     */
    public final o listener = new QueueFetchListener();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_que_list);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mainView = findViewById(R.id.activity_main);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter receives this activity, which implements ActionListener and so provides the
        // on*Download methods below.
        adapter = new FileAdapter(this);

        recyclerView.setAdapter(adapter);


        Context context = getApplicationContext();
        r networkType = h.g.a.g0.b.b;
        h.g.b.r logger = h.g.a.g0.b.j;
        k_2 fileServerDownloader = h.g.a.g0.b.i;
        String tempDir = h.g.b.h_2.a(context);
        h.g.b.b fileResolver = new h.g.b.b(context, tempDir);
        t prioritySort = h.g.a.g0.b.f;
        e.a downloaderType = e.a.PARALLEL;
        h.g.c.a httpDownloader = new h.g.c.a(downloaderType);
        // Used both as the configuration namespace and, just below, as the logger tag when the tag
        // is still the default.
        String namespaces = "Download_Que";
        c notificationManager =
                new c(this) {
                    @Override
                    public i_2 a(String namespace) {
                        return null;
                    }
                };

        // Both branches cast to h.g.b.i_2, so a logger of any other type throws
        // ClassCastException in the else branch.
        if (logger instanceof h.g.b.i_2) {
            ((h.g.b.i_2) logger).a(false);
            // replace the default tag with this screen's namespace
            if ("fetch2".equals(((h.g.b.i_2) logger).b)) {
                ((h.g.b.i_2) logger).b = namespaces;
            }

        } else {
            ((h.g.b.i_2) logger).a(false);
        }
        h.g.a.j_2 fetchConfiguration = new h.g.a.j_2(
                context,
                namespaces,
                4,
                2000L,
                false,
                httpDownloader,
                networkType,
                logger,
                true,
                true,
                fileServerDownloader,
                false,
                true,
                fileResolver,
                notificationManager,
                null,
                null,
                prioritySort,
                null,
                300000L,
                true,
                -1,
                true,
                null);

        // Built once per activity instance; the rest of the class reaches the client only through
        // this field.
        fetch = i_2.a_4.a(fetchConfiguration);
        // On M and later nothing is queued here; loading waits for onRequestPermissionsResult with
        // the same request code 200.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 200);
        } else {
            loadDownloads();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Checks only the first result, which matches the single permission requested; an empty
        // grantResults, as on a cancelled request, counts as denied.
        boolean permissionToWriteAccepted = requestCode == 200 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        if (permissionToWriteAccepted) {
            // Same steps as loadDownloads, done inline once the grant arrives.
            List<w> pausedList = DownloadRequests.createRequests(listGroupId);
            i_2 fetch = this.fetch;
            n nVar = new NotifiedListener();
            ((h.g.a.c0.d) fetch).a(pausedList, nVar, null);
        } else {
            // Kept up until it is dismissed, because nothing can download without
            // the permission.
            Snackbar.make(mainView, R.string.permission_not_enabled, Snackbar.LENGTH_INDEFINITE).show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        i_2 fetch = this.fetch;
        int i = listGroupId;
        n n = new NotifiedList();
        h.g.a.c0.d fileWork = (h.g.a.c0.d) fetch;
        // Reads this group's downloads with NotifiedList, which sorts them and adds them to the
        // adapter.
        fileWork.a(i, n);
        fileWork.a(this.listener, false, false);
    }

    /**
     * Queues the requests for listGroupId; NotifiedListener ignores what comes back, so nothing
     * about the outcome reaches the screen.
     */
    public final void loadDownloads() {
        List<w> pausedList = DownloadRequests.createRequests(listGroupId);
        i_2 fetch = this.fetch;

        n n = new NotifiedListener();
        h.g.a.c0.d fileWork = (h.g.a.c0.d) fetch;
        fileWork.a(pausedList, n, null);
    }

    /**
     * Each ActionListener callback casts the client and forwards the row's download id to one of
     * its methods: b for pause, a for resume, c for remove, d for retry.
     */
    @Override
    public void onPauseDownload(int downloadId) {
        h.g.a.c0.d fileWork = (h.g.a.c0.d) fetch;
        fileWork.b(downloadId);
    }

    @Override
    public void onResumeDownload(int downloadId) {
        h.g.a.c0.d fileWork = (h.g.a.c0.d) fetch;
        fileWork.a(downloadId);
    }

    @Override
    public void onRemoveDownload(int downloadId) {
        h.g.a.c0.d fileWork = (h.g.a.c0.d) fetch;
        fileWork.c(downloadId);
    }

    @Override
    public void onRetryDownload(int downloadId) {
        h.g.a.c0.d fileWork = (h.g.a.c0.d) fetch;
        fileWork.d(downloadId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        h.g.a.c0.d fileWork = (h.g.a.c0.d) fetch;
        fileWork.a();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Passes the same listener instance that onResume supplied, keeping the two calls paired.
     */
    @Override
    public void onPause() {
        super.onPause();
        ((h.g.a.c0.d) fetch).a(listener);
    }

    /**
     * Every callback except d refreshes the row with an eta of -1 and a speed of 0. Only the
     * three-argument a passes real eta and bytes-per-second values, and d adds a new row instead
     * of updating one.
     */
    private class QueueFetchListener extends h.g.a.a {

        @Override
        public void a(d download) {
            adapter.update(download, -1L, 0L);
        }

        @Override
        public void a(d download, long etaInMilliSeconds, long downloadedBytesPerSecond) {
            adapter.update(download, etaInMilliSeconds, downloadedBytesPerSecond);
        }

        @Override
        public void a(d download, boolean downloadBlocks) {
            adapter.update(download, -1L, 0L);
        }

        @Override
        public void b(d download) {
            adapter.update(download, -1L, 0L);
        }

        @Override
        public void c(d download) {
            adapter.update(download, -1L, 0L);
        }

        @Override
        public void e(d download) {
            adapter.update(download, -1L, 0L);
        }

        @Override
        public void f(d download) {
            adapter.update(download, -1L, 0L);
        }

        @Override
        public void h(d download) {
            adapter.update(download, -1L, 0L);
        }

        @Override
        public void d(d download) {
            adapter.addDownload(download);
        }
    }

    /**
     * Receives the group's downloads and adds them to the adapter in ascending order of n.
     */
    class NotifiedList implements h.g.b.n<List> {

        @Override
        public void a(List downloads) {
            // Copies into a typed list before sorting, so the received list itself is not
            // reordered.
            ArrayList<d> sortedDownloads = new ArrayList<>(downloads);
            Collections.sort(sortedDownloads, new Comparator<d>() {

                public int compare(d first, d second) {
                    long firstIdentifier = ((h.g.a.z.d) first).n;
                    long secondIdentifier = ((h.g.a.z.d) second).n;
                    // Three-way comparison rather than subtraction, so large long values cannot
                    // overflow the int result; for n values 7 and 3 it returns 1, and the download
                    // with 3 is added first.
                    return firstIdentifier < secondIdentifier ? -1 : firstIdentifier == secondIdentifier ? 0 : 1;
                }
            });

            for (d download : sortedDownloads) {
                adapter.addDownload(download);
            }
        }
    }

    class NotifiedListener implements h.g.b.n<List> {
        @Override
        public void a(List errorGroups) {
            // nothing to do once the requests are queued
        }
    }
}
