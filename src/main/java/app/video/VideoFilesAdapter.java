/*
 * Shows a list of VideoItem entries for VideoFilesActivity, each row with its title, file size,
 * duration and a thumbnail from the file path. The list and activity are fixed at construction,
 * and rows use the same video_item layout as the main list. Each bind attaches a listener that
 * opens the player for that row.
 */
package app.video;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.media.TextHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.zaltatec.plus.R;
import com.zaltatec.plus.activities.VideoFilesActivity;

import java.io.File;
import java.util.ArrayList;

import model.VideoItem;
import recycler.RecyclerAdapter;
import recycler.RecyclerViewHolder;

public final class VideoFilesAdapter extends RecyclerAdapter {
    public final VideoFilesActivity activity;
    public final ArrayList<VideoItem> videos;

    @Override // recycler.RecyclerAdapter
    public int getItemCount() {
        return this.videos.size();
    }

    @Override // recycler.RecyclerAdapter
    public void onBindViewHolder(RecyclerViewHolder viewHolder, int position) {
        VideoFilesViewHolder holder = (VideoFilesViewHolder) viewHolder;
        // The item is read once, reused for every field and handed to the click listener, so the
        // listener holds the item as of this bind.
        VideoItem video = this.videos.get(position);
        holder.video_name.setText(video.title);
        // As in MainVideoAdapter, a null or empty size shows as 0 bytes.
        holder.video_size.setText(Formatter.formatFileSize(this.activity, TextUtils.isEmpty(video.size) ? 0 : Long.parseLong(video.size)));
        // A null or empty duration shows as 0; any other is cut to a whole number before display,
        // so 12345.9 becomes 12345.
        holder.video_duration.setText(TextHelper.formatDuration(Long.valueOf(TextUtils.isEmpty(video.duration) ? 0 : (long) Double.parseDouble(video.duration))));
        RequestManager requestManager = Glide.with(this.activity);
        // Glide.with ties the thumbnail load to the activity's lifecycle, and the image is decoded
        // from the local file at video.path.
        new RequestBuilder(requestManager.glide, requestManager, Drawable.class, requestManager.context).load(new File(video.path)).into(holder.thumbnail);
        // A new listener per bind keeps the captured item and position in step with a recycled
        // row.
        holder.itemView.setOnClickListener(new VideoPlayClickListener(this, video, position));
    }

    @Override // recycler.RecyclerAdapter
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is given only for layout params, and attachToRoot false leaves attaching to
        // the RecyclerView.
        View inflate = LayoutInflater.from(this.activity).inflate(R.layout.video_item, parent, false);
        VideoFilesViewHolder holder = new VideoFilesViewHolder(inflate);
        holder.thumbnail = (ImageView) inflate.findViewById(R.id.thumbnail);
        // The menu button is looked up but not used in this list
        ImageView moreButton = (ImageView) inflate.findViewById(R.id.video_menu_more);
        holder.video_name = (TextView) inflate.findViewById(R.id.video_name);
        holder.video_size = (TextView) inflate.findViewById(R.id.video_size);
        holder.video_duration = (TextView) inflate.findViewById(R.id.video_duration);
        return holder;
    }

    /**
     * The caller's list is kept by reference, and getItemCount and every bind read it directly.
     */
    public VideoFilesAdapter(ArrayList<VideoItem> videos, VideoFilesActivity activity) {
        this.videos = videos;
        this.activity = activity;
    }
}
