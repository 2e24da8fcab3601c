/*
 * Keeps the queue's rows in insertion order in downloads, and the last ETA and speed for each
 * download in figures. Each row's buttons become ActionListener calls that carry the download id.
 * Callers feed downloads in through addDownload and update, and update also drops a row once its
 * download reads REMOVED. Rows are matched with contains and indexOf, and figures is a HashMap, so
 * finding a row depends on the download type's equals and hashCode.
 */
package tormefen.idmanager.videodownloader.freevideodownload.Download;

import static h.g.a.z.d.Status.*;

import android.view.*;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.*;

import h.g.a.d;
import tormefen.idmanager.videodownloader.freevideodownload.R;

/** The queue's rows: file name, status, percent, time left, speed and the actions that fit the state. */
public class FileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final ActionListener actionListener;
    private final List<h.g.a.z.d> downloads = new ArrayList<>();
    /** Per download: the last ETA in ms and speed in bytes per second; -1 and 0 mean unknown. */
    private final Map<d, long[]> figures = new HashMap<>();

    public FileAdapter(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /** Adds a row, or refreshes the one the download already has. */
    public void addDownload(d download) {
        if (downloads.contains(download)) {
            // A download that is already known gets its figures reset to unknown (-1 ETA, 0 speed)
            // and its row redrawn, or it is dropped if it is now removed.
            update(download, -1, 0);
        } else {
            // The download is stored as h.g.a.z.d so binding can read its status, file, downloaded
            // and total fields; any other d subtype throws ClassCastException here.
            downloads.add((h.g.a.z.d) download);
            notifyItemInserted(downloads.size() - 1);
        }
    }

    /** Refreshes the download's row, or drops it once removed. */
    public void update(d download, long eta, long bytesPerSecond) {
        int index = downloads.indexOf(download);
        // Updates for downloads that were never added are ignored.
        if (index < 0) return;
        if (downloads.get(index).status == REMOVED) {
            downloads.remove(index);
            notifyItemRemoved(index);
        } else {
            figures.put(download, new long[]{eta, bytesPerSecond});
            notifyItemChanged(index);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_download, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        h.g.a.z.d download = downloads.get(position);
        long[] figure = figures.getOrDefault(download, new long[]{-1, 0});
        // Percent uses integer division: 3,500,000 of 7,000,000 bytes shows 50 %, and a total of 0
        // or less shows --. An ETA of 4500 ms shows 4 s left, and 2048 bytes per second shows 2
        // KB/s.
        View row = holder.itemView;
        ((TextView) row.findViewById(R.id.title)).setText(new File(download.file).getName());
        ((TextView) row.findViewById(R.id.details)).setText(download.status.name().toLowerCase(Locale.ROOT)
                + " · " + (download.total > 0 ? download.downloaded * 100 / download.total : "--") + " %"
                + " · " + (figure[0] < 0 ? "time left unknown" : figure[0] / 1000 + " s left")
                + " · " + (figure[1] <= 0 ? "speed unknown" : figure[1] / 1024 + " KB/s"));
        // Only downloading, paused and failed rows get a visible button. The click handler reads
        // the label captured at bind time, so after a status change the row must be rebound or its
        // button acts on the old state.
        String action = download.status == DOWNLOADING ? "Pause"
                : download.status == PAUSED ? "Resume" : download.status == FAILED ? "Retry" : null;
        Button button = row.findViewById(R.id.action);
        button.setVisibility(action == null ? View.GONE : View.VISIBLE);
        button.setText(action);
        button.setOnClickListener(v -> {
            if ("Pause".equals(action)) actionListener.onPauseDownload(download.id);
            else if ("Resume".equals(action)) actionListener.onResumeDownload(download.id);
            else actionListener.onRetryDownload(download.id);
        });
        row.findViewById(R.id.remove).setOnClickListener(v -> actionListener.onRemoveDownload(download.id));
    }

    @Override
    public int getItemCount() {
        return downloads.size();
    }
}
