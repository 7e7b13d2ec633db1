/*
 * Holds the thumbnail and three text views of one row for VideoFilesAdapter, with no menu button
 * field, unlike MainVideoViewHolder.
 */
package app.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import recycler.RecyclerViewHolder;

public final class VideoFilesViewHolder extends RecyclerViewHolder {
    public ImageView thumbnail;
    public TextView video_duration;
    public TextView video_name;
    public TextView video_size;

    public VideoFilesViewHolder(View view) {
        super(view);
    }
}
