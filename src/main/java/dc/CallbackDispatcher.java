package dc;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import app.callbacks.PlaybackRequest;

import com.zaltatec.plus.activities.MainActivity;
import com.zaltatec.plus.activities.VideoPlayerActivity;

import config.ConfigClient;

import pc.AdsManager;

import tasks.OnCompleteListener;
import tasks.Task;

import androidx.media3.datasource.DataSourceFactory;
import androidx.media3.datasource.HttpDataSourceFactory;

/**
 * Callbacks of the dispatcher and player screens; uri holds the payload. Kind 10: the config is
 * fetched, so the deep-link screen opens MainActivity. Kind 11: the stream's data source, the http
 * factory with the activity's request headers. Kind 12: the config is fetched, so the player gives
 * AdsManager the ad ids it holds. Kind 13: the playback request ProgressTask answers.
 */
public final class CallbackDispatcher extends PlaybackRequest implements OnCompleteListener, DataSourceFactory {
    public final int kind;

    public CallbackDispatcher(Object activity, int kind, Object payload) {
        super(activity, payload);
        this.kind = kind;
    }

    @Override
    public final void onComplete(Task task) {
        Activity owner = (Activity) this.activity;
        switch (this.kind) {
            case 10:
                owner.startActivity(new Intent(owner, MainActivity.class));
                owner.finish();
                break;
            case 12:
                // The ids are read under the same names as the intent extras of the player.
                ConfigClient config = (ConfigClient) this.uri;
                AdsManager.getInstance().init(owner, "ADMOB", config.getString("stardima_admob_banner_id"),
                        config.getString("stardima_admob_interstitial_id"));
                break;
            default:
                break;
        }
    }

    @Override
    public final void open(MediaMetadataRetriever retriever, Uri uri) {
        HttpDataSourceFactory httpFactory = (HttpDataSourceFactory) this.uri;
        VideoPlayerActivity player = (VideoPlayerActivity) this.activity;
        if (player.headers != null) httpFactory.setDefaultRequestProperties(player.headers);
        httpFactory.open(retriever, uri);
    }
}
