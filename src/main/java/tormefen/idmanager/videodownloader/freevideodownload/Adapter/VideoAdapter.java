/*
 * Binds a list of VideoItem records to RecyclerView rows inflated from row_video, one row per list
 * position. The constructor keeps the caller's list reference, so rows reflect whatever that list
 * holds when they are next bound.
 */
package tormefen.idmanager.videodownloader.freevideodownload.Adapter;

import android.content.Context;
import android.view.*;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Locale;

import tormefen.idmanager.videodownloader.freevideodownload.Model.VideoItem;
import tormefen.idmanager.videodownloader.freevideodownload.R;

/** The gallery's rows: the title, then the duration as minutes and seconds and the date. */
public class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final ArrayList<VideoItem> videos;

    public VideoAdapter(Context context, ArrayList<VideoItem> videos) {
        this.context = context;
        this.videos = videos;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract; views are
        // looked up by id at bind time rather than cached in the holder.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_video, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VideoItem video = videos.get(position);
        // Duration is in milliseconds: 125000 gives 125000 / 60000 = 2 minutes and 125000 / 1000 %
        // 60 = 5 seconds, shown as 2:05. Locale.ROOT fixes the number format, while the date uses
        // the default date-time format.
        View row = holder.itemView;
        ((TextView) row.findViewById(R.id.title)).setText(video.title);
        ((TextView) row.findViewById(R.id.details)).setText(String.format(Locale.ROOT, "%d:%02d · %s",
                video.duration / 60000, video.duration / 1000 % 60, DateFormat.getDateTimeInstance().format(video.date)));
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }
}
