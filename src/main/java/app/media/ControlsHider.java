package app.media;

import android.view.View;

import com.zaltatec.plus.activities.VideoPlayerActivity;

/**
 * Kind 19 hides the player's unlock button; the lock screen posts it one second after a touch.
 */
public final class ControlsHider implements Runnable {
    public final VideoPlayerActivity activity;

    public ControlsHider(int kind, VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.unlockButtonContainer.setVisibility(View.GONE);
    }
}
