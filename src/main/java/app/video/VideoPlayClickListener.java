/*
 * Opens VideoPlayerActivity for a tapped row of VideoFilesAdapter, using the item and position
 * captured when that row was bound.
 */
package app.video;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zaltatec.plus.activities.VideoPlayerActivity;

import java.io.File;

import model.VideoItem;

public final class VideoPlayClickListener implements View.OnClickListener {
    public final VideoFilesAdapter adapter;
    public final VideoItem item;
    public final int position;

    @Override // android.view.View.OnClickListener
    public void onClick(View it) {
        VideoFilesAdapter videoFilesAdapter = this.adapter;
        Intent intent = new Intent(videoFilesAdapter.activity, VideoPlayerActivity.class);
        intent.setAction("android.intent.action.VIEW");
        // The VIEW action with a file URI marks the intent as viewing this local file, and the
        // same path is also sent as episode_id.
        intent.setData(Uri.fromFile(new File(this.item.path)));
        intent.putExtra("video_title", this.item.title);
        intent.putExtra("video_type", "local_video");
        intent.putExtra("episode_id", this.item.path);
        // The whole adapter list is sent together with the tapped index, and this call requires
        // VideoItem to be Parcelable.
        intent.putParcelableArrayListExtra("videoArrayList", videoFilesAdapter.videos);
        intent.putExtra("position", this.position);
        videoFilesAdapter.activity.startActivity(intent);
    }

    public VideoPlayClickListener(VideoFilesAdapter adapter, VideoItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }
}
