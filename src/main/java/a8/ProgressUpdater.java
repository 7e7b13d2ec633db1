package a8;

import android.view.View;

import app.listeners.SkipSegment;
import app.listeners.SubtitlePickerCallback;

import com.zaltatec.plus.activities.VideoPlayerActivity;

import engine.ExoPlayerController;

import pc.AdsManager;

/**
 * Runs every second on the activity's mainHandler while the player lives: jumps over skip
 * segments, counts down the last 5 seconds to the next mid-roll ad and, at its time, pauses and
 * asks AdsManager for the interstitial (SubtitlePickerCallback kind 0 resumes).
 */
public final class ProgressUpdater implements Runnable {
    public final VideoPlayerActivity activity;

    public ProgressUpdater(int kind, VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        VideoPlayerActivity activity = this.activity;
        ExoPlayerController player = activity.player;
        if (player == null) return;
        long position = player.getCurrentPosition();
        for (SkipSegment segment : activity.skipSegments) {
            if (position >= segment.start && position < segment.end) {
                position = segment.end;
                player.seekTo(5, position);
                break;
            }
        }
        if (!activity.adBreaks.isEmpty()) {
            long left = activity.adBreaks.get(0) - position;
            if (left <= 0) {
                activity.adBreaks.remove(0);
                activity.adCountdownContainer.setVisibility(View.GONE);
                player.setPlayWhenReady(false);
                activity.adShown = true;
                AdsManager.getInstance().showInterstitial(activity, new SubtitlePickerCallback(activity, 0));
            } else if (left <= 5000) {
                activity.adCountdownContainer.setVisibility(View.VISIBLE);
                activity.adCountdownText.setText(String.valueOf((left + 999) / 1000));
            }
        }
        activity.mainHandler.postDelayed(this, 1000);
    }
}
