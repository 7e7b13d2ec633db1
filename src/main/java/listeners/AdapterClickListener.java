/*
 * Builds a VIEW intent for VideoPlayerActivity from the tapped row. It carries the file Uri as
 * data, the title, a local_video type and the path as episode_id, plus the adapter's whole list
 * and the row index.
 */
package listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.video.MainVideoAdapter;

import com.zaltatec.plus.activities.VideoPlayerActivity;

import java.io.File;

import model.VideoItem;

/**
 * Row tap of MainVideoAdapter (kind 1): opens the row's video in VideoPlayerActivity with the
 * whole list and the position, as VideoPlayClickListener does for the folder list.
 */
public final class AdapterClickListener implements View.OnClickListener {
    public final MainVideoAdapter adapter;
    public final int position;

    public AdapterClickListener(MainVideoAdapter adapter, int position, int kind) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        VideoItem item = this.adapter.videos.get(this.position);
        Intent intent = new Intent(this.adapter.activity, VideoPlayerActivity.class);
        intent.setAction("android.intent.action.VIEW");
        intent.setData(Uri.fromFile(new File(item.path)));
        intent.putExtra("video_title", item.title);
        intent.putExtra("video_type", "local_video");
        intent.putExtra("episode_id", item.path);
        // The list is sent as Parcelables, so each VideoItem goes through its writeToParcel. The
        // adapter's videos field must be an ArrayList for this call to compile.
        intent.putParcelableArrayListExtra("videoArrayList", this.adapter.videos);
        // The index refers to the list sent just above, so the two must belong together.
        intent.putExtra("position", this.position);
        this.adapter.activity.startActivity(intent);
    }
}
