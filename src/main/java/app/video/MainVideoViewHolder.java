/*
 * Caches the views of one video row, looked up once in MainVideoAdapter.onCreateViewHolder, so
 * each bind sets them without searching the layout again.
 */
package app.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import recycler.RecyclerViewHolder;

public final class MainVideoViewHolder extends RecyclerViewHolder {
    public ImageView moreButton;
    public ImageView thumbnail;
    public TextView video_duration;
    public TextView video_name;
    public TextView video_size;

    public MainVideoViewHolder(View view) {
        super(view);
    }
}
