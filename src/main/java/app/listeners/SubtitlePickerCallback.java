/*
 * Adds a subtitle file chosen by the user to the video playing in VideoPlayerActivity. The picked
 * Uri becomes an SRT subtitle track, the current media item is rebuilt with it, its media source
 * is recreated and set on the player, and playback is prepared again at the position it had.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import androidx.media3.common.Player;

import com.google.common.collect.ImmutableList;
import com.zaltatec.plus.activities.VideoPlayerActivity;

import helpers.SubtitleConfigBuilder;

import java.util.ArrayList;

import callbacks.ActivityResultSink;

import playback.MediaEntry;
import playback.MediaEntryBuilder;
import playback.MimeTypeUtil;
import playback.SubtitleTrack;

import engine.ExoPlayerController;

/**
 * Serves two roles. It is the result callback of the subtitle file picker. As an
 * ActivityResultSink, kind 0 resumes the player and any other kind calls loadVideo().
 */
public final class SubtitlePickerCallback implements ActivityResultSink, ActivityResultCallback {
    public final int kind;
    public final VideoPlayerActivity activity;

    public SubtitlePickerCallback(VideoPlayerActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        ActivityResult result = (ActivityResult) obj;
        
        // Acts only when the result is RESULT_OK and an intent with a data Uri came back; anything
        // else is ignored without a message.
        if (result.resultCode == Activity.RESULT_OK) {
            Intent intent = result.data;
            if (intent != null && intent.getData() != null) {
                Uri uri = intent.getData();
                VideoPlayerActivity activity = this.activity;
                // Persisting the read grant keeps access to the picked file across restarts. The call
                // throws SecurityException if the grant is not persistable.
                activity.getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                
                Player player = activity.player;
                if (player == null) {
                    // The persisted grant has already been taken when this early return happens.
                    Log.e("VideoPlayer", "Player is not initialized.");
                    return;
                }
                
                MediaEntry mediaItem = player.getCurrentMediaItem();
                // localConfig must be present for the item to be rebuilt; without it, or with no
                // current item, only a warning is logged.
                if (mediaItem != null && mediaItem.localConfig != null) {
                    SubtitleConfigBuilder subtitleBuilder = new SubtitleConfigBuilder(3);
                    subtitleBuilder.uri = uri;
                    // The type is fixed to SubRip, so a file in another subtitle format is still
                    // declared as SRT; the language is set to English.
                    subtitleBuilder.mimeType = MimeTypeUtil.normalize("application/x-subrip");
                    subtitleBuilder.language = "en";
                    subtitleBuilder.selectionFlags = 1;
                    SubtitleTrack subtitle = new SubtitleTrack(subtitleBuilder);
                    
                    MediaEntryBuilder builder = mediaItem.buildUpon();
                    // The list holds only the new track, so any subtitles the item had before are
                    // replaced rather than added to.
                    builder.subtitles = ImmutableList.copyOf(ImmutableList.of(subtitle));
                    MediaEntry updatedMediaItem = builder.build();
                    
                    // The position is read before the sources are replaced and restored by the
                    // seek after prepare, so playback continues where it was.
                    long currentPosition = activity.player.getCurrentPosition();
                    ExoPlayerController playerController = activity.player;
                    playerController.getClass();
                    
                    ImmutableList mediaItems = ImmutableList.of(updatedMediaItem);
                    playerController.verifyApplicationThread();
                    
                    ArrayList mediaSources = new ArrayList<>();
                    // Each item gets its own media source from the player's factory; with one item
                    // the list holds one source.
                    for (int j = 0; j < mediaItems.size(); j++) {
                        mediaSources.add(playerController.mediaSourceFactory.createMediaSource((MediaEntry) mediaItems.get(j)));
                    }
                    playerController.setMediaSources(mediaSources, false);
                    
                    activity.player.prepare();
                    activity.player.seekTo(5, currentPosition);
                } else {
                    Log.w("VideoPlayer", "Cannot add subtitle, no media is currently playing.");
                }
            }
        }
    }

    @Override
    public final void onResult() {
        switch (this.kind) {
            case 0:
                ExoPlayerController player = this.activity.player;
                // With no player yet there is nothing to resume and the call does nothing.
                if (player != null) {
                    player.setPlayWhenReady(true);
                }
                break;
            default:
                this.activity.loadVideo();
                break;
        }
    }
}
