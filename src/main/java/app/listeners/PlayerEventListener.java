/*
 * Reacts to player callbacks for the video activity. It swaps the play/pause icon and the optional
 * pause indicator as playback starts and stops. On state 3 it draws random mid-roll ad times once
 * per video and reposts a fresh ProgressUpdater. Errors are logged and shown to the user as a
 * toast; playback is not retried here.
 */
package app.listeners;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.zaltatec.plus.R;
import com.zaltatec.plus.activities.VideoPlayerActivity;

import a8.ProgressUpdater;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

import playback.PlaybackError;
import playback.PlaybackListener;

public final class PlayerEventListener implements PlaybackListener {
    public final VideoPlayerActivity activity;

    public PlayerEventListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
        VideoPlayerActivity playerActivity = this.activity;
        
        ImageView imageView = playerActivity.playPauseButton;
        if (imageView != null) {
            imageView.setImageResource(
                isPlaying ? R.drawable.media3_icon_pause : R.drawable.media3_icon_play
            );
        }
        
        Log.d("PlayerStateDebug", "onIsPlayingChanged → " + isPlaying);

        // The pause indicator is touched only when the activity enables it; otherwise it stays as
        // it is.
        if (playerActivity.showPauseIndicator) {
            if (isPlaying) {
                playerActivity.pauseIndicator.setVisibility(View.GONE);
            } else {
                playerActivity.pauseIndicator.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        VideoPlayerActivity activity = this.activity;
        Handler handler = activity.mainHandler;

        if (playbackState == 3) {
            // Ads are skipped for subscribers, and adsScheduled keeps the times from being redrawn
            // on later state-3 events.
            if (!activity.adsScheduled && !activity.hasSubscription) {
                long videoDurationMs = activity.player.getDuration();
                ArrayList<Long> adBreaks = activity.adBreaks;

                if (!activity.adsScheduled && videoDurationMs > 0) {
                    adBreaks.clear();
                    long buffer = 10000L;
                    
                    // Ads are placed at random points, keeping clear of the first and last 10 seconds
                    if ((videoDurationMs - buffer) > buffer) {
                        Random random = new Random();
                        for (int i = 0; i < activity.midRollAdCount; i++) {
                            double rand = random.nextDouble();
                            // Needs a duration above 20 000 ms; e.g. for 100 000 ms and rand 0.5
                            // the break lands at 10 000 + 0.5 × 80 000 = 50 000. A shorter video
                            // gets no breaks and adsScheduled stays false.
                            long interval = buffer + ((long) (rand * (videoDurationMs - (buffer * 2))));
                            adBreaks.add(interval);
                        }
                        // Sorted because the random draws come out in any order.
                        Collections.sort(adBreaks);
                        activity.adsScheduled = true;
                        Log.d("AdsLogic", "Ads scheduled at: " + adBreaks.toString());
                    }
                }
            }

            ProgressUpdater progressUpdater = activity.progressUpdater;
            if (progressUpdater != null) {
                // The old updater is removed before a new one is posted, so each state-3 event
                // leaves one updater posted instead of stacking them.
                handler.removeCallbacks(progressUpdater);
                activity.progressUpdater = null;
                Log.d("ProgressDebug", "Progress updater STOPPED.");
            }
            
            ProgressUpdater newUpdater = new ProgressUpdater(19, activity);
            activity.progressUpdater = newUpdater;
            handler.post(newUpdater);
        }
        
        if (playbackState == 2) {
            Log.d("PlayerStateDebug", "Player BUFFERING");
        }
    }

    @Override
    public final void onPlayerError(PlaybackError error) {
        Log.e("PlayerStateDebug", "onPlayerError: ", error);
        
        // The same fixed Arabic message is shown for every error, whatever its cause.
        String errorMessage = "حدث خطأ أثناء تشغيل الفيديو، حاول استخدام سيرفر آخر.";
        Toast.makeText(this.activity, errorMessage, Toast.LENGTH_LONG).show();
    }
}
