/*
 * Lists the device's MP4 videos from VideoFolder in a RecyclerView under a banner ad. Each
 * onResume starts a new LoadVideosTask, which shows a progress dialog and scans and sorts the
 * files off the main thread into the shared videoList field. Its onPostExecute then swaps in a new
 * VideoAdapter or shows the empty-state text. A non-null result string from the background step
 * signals that no files were found at all.
 */
package tormefen.idmanager.videodownloader.freevideodownload.Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

import h.e.b.a.a.d;
import h.e.b.a.e.a.d0;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import tormefen.idmanager.videodownloader.freevideodownload.Adapter.VideoAdapter;
import tormefen.idmanager.videodownloader.freevideodownload.Model.VideoFolder;
import tormefen.idmanager.videodownloader.freevideodownload.Model.VideoItem;
import tormefen.idmanager.videodownloader.freevideodownload.R;

public class Gallery_video extends AppCompatActivity {


    public ArrayList<VideoItem> videoList;

    public VideoAdapter videoAdapter;
    public RecyclerView recyclerView;
    public TextView noVideoText;
    public Toolbar toolbar;
    public AdView adView;


    /**
     * Called from onCreate after setContentView, since it looks up adView in the inflated layout.
     */
    public void loadAd() {
        Context context = getApplicationContext();
        String bannerAds = getString(R.string.Ads_banner);
        d0.a().a(context, bannerAds);

        adView = (AdView) findViewById(R.id.adView);
        d adRequest = new d.a().a();
        adView.a(adRequest);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery_video);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        loadAd();
        noVideoText = (TextView) findViewById(R.id.txtnovideo);
        recyclerView = (RecyclerView) findViewById(R.id.recy_video);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so videos added or removed while away show on return.
        new LoadVideosTask().execute();
    }

    public class LoadVideosTask extends AsyncTask<Void, Void, String> {
        public ProgressDialog progressDialog;

        @Override
        public void onPreExecute() {
            super.onPreExecute();

            progressDialog = new ProgressDialog(Gallery_video.this);
            progressDialog.setMessage(getString(R.string.waiting));
            progressDialog.show();
        }


        @Override
        public String doInBackground(Void... voids) {
            File[] list = VideoFolder.get(Gallery_video.this).getVideoFiles();
            // Sorted before filtering, so the adapter keeps the comparator's order.
            Arrays.sort(list, new VideoFileComparator(this));
            // An empty folder returns non-null, which onPostExecute turns into a toast; videoList
            // is not rebuilt on this path.
            if (list.length <= 0) {
                return "OK";
            } else {

                videoList = new ArrayList<>();

                for (File file : list) {
                    String path = file.getPath();
                    if (file.isDirectory()) {
                        // it is a folder
                    } else {
                        // it is a file
                        String name = file.getName();
                        // With no dot, lastIndexOf gives -1 and the whole name is taken, but the
                        // contains check then rejects it. For clip.MP4 the extension is MP4, which
                        // matches after lowercasing, and the title is clip.
                        String extension = name.substring(name.lastIndexOf(".") + 1, name.length());
                        if (name.contains(".") && extension.toLowerCase().equals("mp4")) {
                            String title = name.substring(0, name.lastIndexOf("."));
                            VideoItem video = new VideoItem(title, extension, path, getDuration(Gallery_video.this, Uri.fromFile(file)), getFileDate(file));
                            videoList.add(video);

                        }
                    }
                }
                // Null means the scan ran; the list may still be empty if no file was an MP4.
                return null;
            }
        }


        @Override
        public void onPostExecute(String s) {
            super.onPostExecute(s);
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();
            // Clears the old adapter first, so a stale list is not left showing on the toast path.
            recyclerView.setAdapter(null);

            if (s != null) {
                Toast.makeText(Gallery_video.this, "No any Video Found", Toast.LENGTH_SHORT).show();
            } else {
                // Files present but none of them an MP4 lands here and shows the no-video text.
                if (videoList.isEmpty()) {
                    noVideoText.setVisibility(View.VISIBLE);
                } else {
                    noVideoText.setVisibility(View.GONE);

                    RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
                    recyclerView.setLayoutManager(layoutManager);
                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                    videoAdapter = new VideoAdapter(Gallery_video.this, videoList);
                    recyclerView.setAdapter(videoAdapter);
                }
            }
        }
    }

    /**
     * Returns the duration in milliseconds as MediaMetadataRetriever reports it, or 0 when the
     * source cannot be read or has no duration key (extractMetadata then returns null and
     * parseLong throws). release sits in its own try, so it is attempted even after a failure.
     */
    private long getDuration(Context ctx, Uri uri) {
        long duration = 0;
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            mmr.setDataSource(ctx, uri);
            duration = Long.parseLong(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            mmr.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return duration;
    }

    private Date getFileDate(File file) {
        // File.lastModified returns 0 for a missing file, which gives the epoch date.
        return new Date(file.lastModified());
    }

}
