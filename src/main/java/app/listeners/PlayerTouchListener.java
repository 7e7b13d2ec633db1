/*
 * Touch handling for two views, chosen by kind. Kind 0 drives the video activity's player surface:
 * when locked, a press only shows the unlock button and restarts a 1-second delayed runnable; when
 * unlocked, taps go to the gesture detector and a horizontal drag beyond 100 px previews and then
 * performs a seek scaled to the screen width. Other kinds time taps for a TapGestureHandler so it
 * can tell a second tap within 300 ms.
 */
package app.listeners;

import app.media.ControlsHider;
import app.media.TextHelper;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import com.zaltatec.plus.activities.VideoPlayerActivity;

import gestures.TapGestureHandler;

public final class PlayerTouchListener implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    public PlayerTouchListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (this.kind) {
            case 0:
                VideoPlayerActivity activity = (VideoPlayerActivity) this.target;
                ControlsHider hideControlsRunnable = activity.controlsHider;
                Handler handler = activity.hideHandler;
                
                // While locked, every event is consumed here and never reaches the gesture
                // detector or the seek logic.
                if (activity.isLocked) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        if (activity.unlockButtonContainer.getVisibility() == View.VISIBLE) {
                            handler.removeCallbacks(hideControlsRunnable);
                            // Both branches cancel any pending runnable before posting a new one,
                            // so only one is queued and it runs 1000 ms after the latest press.
                            handler.postDelayed(hideControlsRunnable, 1000);
                        } else {
                            activity.unlockButtonContainer.setVisibility(View.VISIBLE);
                            handler.removeCallbacks(hideControlsRunnable);
                            handler.postDelayed(hideControlsRunnable, 1000);
                        }
                    }
                } else {
                    // A move more than 100 px horizontally from the press
                    // point counts as a seek drag.
                    boolean hasMovedSignificantly = event.getAction() == MotionEvent.ACTION_MOVE && Math.abs(event.getX() - activity.touchStartX) > 100.0f;
                    
                    // Taps and small moves go to the gesture detector; horizontal drags seek instead
                    if (!hasMovedSignificantly && !activity.isSeeking) {
                        activity.gestureDetector.onTouchEvent(event);
                    }
                    
                    // getAction() is compared unmasked, so secondary-pointer down and up events
                    // match none of these cases.
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            if (activity.player != null) {
                                // The start position and X are saved on every press; both move and
                                // release measure the drag from them.
                                activity.seekStartPosition = activity.player.getCurrentPosition();
                            }
                            activity.touchStartX = event.getX();
                            break;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            // Only a release commits the seek; a cancel just ends the drag and
                            // hides the preview.
                            if (activity.isSeeking && activity.player != null && event.getAction() == MotionEvent.ACTION_UP) {
                                long roundedX = (long) Math.ceil(event.getX() - activity.touchStartX);
                                // The drag's share of the screen width scales the whole duration:
                                // on a 1080 px screen a 540 px drag of a 600 000 ms video shifts
                                // by 300 000 ms, so from 100 000 the target is 400 000, then
                                // clamped to 0 .. duration.
                                long positionShift = (long) (((float) roundedX / activity.screenWidth) * activity.player.getDuration());
                                long newPosition = activity.seekStartPosition + positionShift;
                                if (newPosition < 0) newPosition = 0;
                                if (newPosition > activity.player.getDuration()) newPosition = activity.player.getDuration();
                                activity.player.seekTo(5, newPosition);
                            }
                            activity.isSeeking = false;
                            activity.seekDialogContainer.setVisibility(View.GONE);
                            break;
                        case MotionEvent.ACTION_MOVE:
                            // Single-finger moves only; the preview uses the same formula as the
                            // release but does not seek.
                            if (event.getPointerCount() == 1) {
                                long roundedGestureOffset = (long) Math.ceil(event.getX() - activity.touchStartX);
                                if (activity.player != null && Math.abs(roundedGestureOffset) > 100) {
                                    // Setting isSeeking here is what lets the release commit, and
                                    // it keeps further events from the gesture detector.
                                    activity.isSeeking = true;
                                    long positionShift = (long) (((float) roundedGestureOffset / activity.screenWidth) * activity.player.getDuration());
                                    long newPosition = activity.seekStartPosition + positionShift;
                                    if (newPosition < 0) newPosition = 0;
                                    if (newPosition > activity.player.getDuration()) newPosition = activity.player.getDuration();
                                    
                                    activity.seekDialogContainer.setVisibility(View.VISIBLE);
                                    activity.seekTimeTotal.setText(" / " + TextHelper.formatDuration(activity.player.getDuration()));
                                    activity.seekTimeCurrent.setText(TextHelper.formatDuration(newPosition));
                                }
                            }
                            break;
                    }
                }
                // Kind 0 always consumes the event.
                return true;
            default:
                TapGestureHandler gestureManager = (TapGestureHandler) this.target;
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    long timeDiff = System.currentTimeMillis() - gestureManager.lastTapTime;
                    // A gap over 300 ms, or a negative one after a clock change, clears
                    // tappedRecently, so handleTap sees it true only for a second tap within 300
                    // ms of the first.
                    if (timeDiff < 0 || timeDiff > 300) {
                        gestureManager.tappedRecently = false;
                    }
                    gestureManager.handleTap();
                    gestureManager.tappedRecently = true;
                    gestureManager.lastTapTime = System.currentTimeMillis();
                    // Returning false leaves the event to the view's other handlers.
                    return false;
                }
                return false;
        }
    }
}
