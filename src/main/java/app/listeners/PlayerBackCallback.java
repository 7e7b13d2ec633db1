package app.listeners;

import androidx.activity.OnBackPressedCallback;

import com.zaltatec.plus.activities.VideoPlayerActivity;

/**
 * The player's back callback: releases the player and finishes, like video_back.
 */
public final class PlayerBackCallback extends OnBackPressedCallback {
    public final VideoPlayerActivity activity;

    public PlayerBackCallback(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleOnBackPressed() {
        if (activity.player != null) activity.player.release();
        activity.finish();
    }
}
