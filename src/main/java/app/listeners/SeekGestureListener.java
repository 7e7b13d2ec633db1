package app.listeners;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.media3.ui.PlayerControlView;

import com.zaltatec.plus.activities.VideoPlayerActivity;

/**
 * The player's tap gestures: a single tap shows or hides the controller, a double tap on the left
 * or right half seeks 10 s back or ahead.
 */
public final class SeekGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final VideoPlayerActivity activity;

    public SeekGestureListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent e) {
        PlayerControlView controller = activity.playerView.controller;
        if (controller != null && controller.isVisible()) controller.hide();
        else activity.playerView.showController(activity.playerView.shouldShowControllerIndefinitely());
        return true;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent e) {
        VideoPlayerActivity.seekBy(activity, e.getX() < activity.screenWidth / 2f ? -10 : 10);
        return true;
    }
}
