/*
 * Fills each row of a video list from the VideoItem entries in the videos field, showing title,
 * formatted file size, formatted duration and a thumbnail loaded from the file's path.
 * onCreateViewHolder inflates a row and caches its views on a MainVideoViewHolder.
 * onBindViewHolder fills those views and attaches a menu listener and a row click listener that
 * carry the row's position. VideoMenuClickListener stores the sheet it opens back into
 * bottomSheet.
 */
package app.video;

import android.graphics.drawable.Drawable;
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
import com.zaltatec.plus.activities.MainActivity;

import java.io.File;
import java.util.ArrayList;

import listeners.AdapterClickListener;
import model.VideoItem;
import recycler.RecyclerAdapter;
import recycler.RecyclerViewHolder;
import sheet.SheetDialog;

public final class MainVideoAdapter extends RecyclerAdapter {
    public MainActivity activity;
    /**
     * Holds the most recently opened menu sheet, because VideoMenuClickListener replaces it on
     * each menu click.
     */
    public SheetDialog bottomSheet;
    public ArrayList<VideoItem> videos;

    @Override // recycler.RecyclerAdapter
    public int getItemCount() {
        return this.videos.size();
    }

    @Override // recycler.RecyclerAdapter
    public void onBindViewHolder(RecyclerViewHolder viewHolder, int position) {
        long size;
        double duration;
        MainVideoViewHolder holder = (MainVideoViewHolder) viewHolder;
        MainActivity mainActivity = this.activity;
        holder.video_name.setText(this.videos.get(position).title);
        String size_String = this.videos.get(position).size;
        // Size arrives as text, and a null, empty or non-numeric value is shown and passed on as 0
        // bytes instead of failing the bind.
        if (size_String == null || size_String.length() == 0) {
            size = 0;
        } else {
            try {
                size = Long.parseLong(size_String);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                size = 0;
            }
        }
        holder.video_size.setText(Formatter.formatFileSize(mainActivity, size));
        String duration_String = this.videos.get(position).duration;
        // Duration is parsed as a double, so decimal text is accepted, and missing or bad text
        // becomes 0.
        if (duration_String == null || duration_String.length() == 0) {
            duration = 0.0d;
        } else {
            try {
                duration = Double.parseDouble(duration_String);
            } catch (NumberFormatException e2) {
                e2.printStackTrace();
                duration = 0.0d;
            }
        }
        // The cast drops the fraction before formatting, while the unrounded double still goes to
        // the menu listener below.
        holder.video_duration.setText(TextHelper.formatDuration(Long.valueOf((long) duration)));
        RequestManager requestManager = Glide.with(mainActivity);
        // Glide.with ties the load to the activity's lifecycle, and the thumbnail comes from the
        // local file at the item's path.
        new RequestBuilder(requestManager.glide, requestManager, Drawable.class, requestManager.context).load(new File(this.videos.get(position).path)).into(holder.thumbnail);
        // Listeners are recreated on every bind, so a recycled row carries its new position and
        // parsed values, not the old ones.
        holder.moreButton.setOnClickListener(new VideoMenuClickListener(this, holder, position, size, duration));
        holder.itemView.setOnClickListener(new AdapterClickListener(this, position, 1));
    }

    @Override // recycler.RecyclerAdapter
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MainActivity mainActivity = this.activity;
        // With attachToRoot false, the parent only supplies layout params and the RecyclerView
        // attaches the row itself.
        View inflate = LayoutInflater.from(mainActivity).inflate(R.layout.video_item, parent, false);
        MainVideoViewHolder holder = new MainVideoViewHolder(inflate);
        holder.thumbnail = (ImageView) inflate.findViewById(R.id.thumbnail);
        holder.moreButton = (ImageView) inflate.findViewById(R.id.video_menu_more);
        holder.video_name = (TextView) inflate.findViewById(R.id.video_name);
        holder.video_size = (TextView) inflate.findViewById(R.id.video_size);
        holder.video_duration = (TextView) inflate.findViewById(R.id.video_duration);
        return holder;
    }
}
