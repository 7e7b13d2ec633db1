/*
 * Drives VideoPlayerActivity under Robolectric. Each test builds the activity from a VIEW intent
 * for a local clip whose length is set on the metadata retriever shadow, then pauses it at 20 s.
 * The tests then press buttons, dispatch raw touch events or advance the main looper's clock, and
 * check the player's position and state, views, dialogs and toasts. Time only moves when idle is
 * called, so delayed posts such as the one-second progress updater and the unlock-button hider run
 * at points the test controls.
 */
package app.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.zaltatec.plus.R;
import com.zaltatec.plus.activities.VideoPlayerActivity;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import pc.AdsManager;

import playback.MediaEntry;
import playback.SubtitleTrack;

@RunWith(RobolectricTestRunner.class)
public class PlayerControlsTest {

    /** A local 60 s video, paused at 20 s. */
    static VideoPlayerActivity paused(long durationMs, boolean subscribed) {
        String path = "/sdcard/clip.mp4";
        // durationMs is the length the activity sees for the clip. For example, 20000 in the last
        // test yields no ad breaks.
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "" + durationMs);
        // The mid-roll test passes false for the subscription extra; every other test passes true.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(path), RuntimeEnvironment.getApplication(),
                VideoPlayerActivity.class).putExtra("hasActiveSubscription", subscribed);
        // setup runs create, start and resume, so the player exists when this returns.
        VideoPlayerActivity activity = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
        activity.player.setPlayWhenReady(false);
        // Uses the same seekTo(5, ms) form as ProgressUpdater. Every later position assertion
        // measures from this 20000.
        activity.player.seekTo(5, 20000);
        return activity;
    }

    static void idle(long ms) {
        // Advances the main looper's clock and runs each post that falls due within ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static void touch(VideoPlayerActivity activity, int action, float x) {
        long now = SystemClock.uptimeMillis();
        // All events share one down time and a fixed y of 100. Only x varies, and it decides both
        // the screen half and the drag distance.
        activity.playerView.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, 100, 0));
    }

    static void taps(VideoPlayerActivity activity, int count, float x) {
        for (int i = 0; i < count; i++) {
            touch(activity, MotionEvent.ACTION_DOWN, x);
            touch(activity, MotionEvent.ACTION_UP, x);
            // A 50 ms gap between taps keeps two taps inside the 300 ms double-tap window.
            idle(50);
        }
        // The final second lets a pending single-tap confirmation fire before the caller asserts.
        idle(1000);
    }

    @Test
    public void controlsPlayPauseSeekSpeedPipAndBack() {
        VideoPlayerActivity activity = paused(60000, true);
        // Each press flips the icon: it shows pause while playing and play while paused.
        activity.playPauseButton.performClick();
        assertEquals(R.drawable.media3_icon_pause, shadowOf(activity.playPauseButton.getDrawable()).getCreatedFromResId());
        activity.playPauseButton.performClick();
        assertEquals(R.drawable.media3_icon_play, shadowOf(activity.playPauseButton.getDrawable()).getCreatedFromResId());
        long at = activity.player.getCurrentPosition();
        // Fast-forward adds 10 s (20 s becomes 30 s, still inside the 60 s clip), and rewind
        // brings the position back to exactly where it started.
        activity.findViewById(R.id.exo_ffwdaaa).performClick();
        assertEquals(at + 10000, activity.player.getCurrentPosition());
        activity.findViewById(R.id.exo_rewaaa).performClick();
        assertEquals(at, activity.player.getCurrentPosition());

        activity.findViewById(R.id.speedbtn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        SeekBar seekBar = dialog.findViewById(R.id.speed_seekbar);
        // Progress 75 is speed 1.0 under SpeedSeekBarListener's mapping; setting 125 gives 1.5.
        assertEquals(75, seekBar.getProgress());
        seekBar.setProgress(125);
        assertEquals("1.50x", ((TextView) dialog.findViewById(R.id.tv_current_speed)).getText().toString());
        assertEquals(1.5f, activity.player.playbackInfo.playbackParameters.speed, 0.001f);
        dialog.findViewById(R.id.btn_close_speed).performClick();
        assertFalse(dialog.isShowing());

        activity.findViewById(R.id.videoView_pip).performClick();
        assertTrue(activity.isInPictureInPictureMode());
        // The mode-change callback is called directly for each state. Inside picture-in-picture
        // the lock button is hidden and play/pause stays visible.
        activity.onPictureInPictureModeChanged(true, new Configuration());
        assertEquals(View.GONE, activity.lockButton.getVisibility());
        assertEquals(View.VISIBLE, activity.playPauseButton.getVisibility());
        activity.onPictureInPictureModeChanged(false, new Configuration());
        assertEquals(View.VISIBLE, activity.lockButton.getVisibility());

        activity.onBackPressed();
        // Back releases the player, which leaves it in state 1 (Player.STATE_IDLE), and finishes
        // the activity.
        assertEquals(1, activity.player.getPlaybackState());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void resizeCyclesZoomFitFullScreen() {
        VideoPlayerActivity activity = paused(60000, true);
        String[] toasts = {"Zoom (Centered)", "Fit", "Full Screen", "Zoom (Centered)"};
        // Modes 4, 0 and 3 are AspectRatioFrameLayout's ZOOM, FIT and FILL. After Full Screen, the
        // next press wraps back to Zoom.
        int[] modes = {4, 0, 3, 4};
        for (int i = 0; i < 4; i++) {
            activity.scalingButton.performClick();
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            assertEquals(modes[i], activity.playerView.resizeMode);
        }
        // Ending on zoom leaves the view scaled by 1.05.
        assertEquals(1.05f, activity.playerView.getScaleX(), 0.001f);
    }

    @Test
    public void dragSeeksOnLiftClampedAndCancelDoesNotSeek() {
        VideoPlayerActivity activity = paused(60000, true);
        int width = activity.screenWidth;
        touch(activity, MotionEvent.ACTION_DOWN, 0);
        // Dragging from x 0 to the right edge spans the full width. The target runs past the end
        // and is clamped to the 60 s length, shown as 01:00, while the player itself stays at 20 s
        // until the lift.
        touch(activity, MotionEvent.ACTION_MOVE, width - 1);
        assertEquals(View.VISIBLE, activity.seekDialogContainer.getVisibility());
        assertEquals("01:00", activity.seekTimeCurrent.getText().toString());
        assertEquals(20000, activity.player.getCurrentPosition());
        touch(activity, MotionEvent.ACTION_UP, width - 1);
        assertEquals(60000, activity.player.getCurrentPosition());
        assertEquals(View.GONE, activity.seekDialogContainer.getVisibility());

        activity.player.seekTo(5, 20000);
        touch(activity, MotionEvent.ACTION_DOWN, 10);
        touch(activity, MotionEvent.ACTION_MOVE, width - 1);
        // A cancel instead of a lift discards the drag, so the position stays at 20 s.
        touch(activity, MotionEvent.ACTION_CANCEL, width - 1);
        assertEquals(20000, activity.player.getCurrentPosition());
    }

    @Test
    public void doubleTapSeeksByHalfAndSingleTapTogglesTheController() {
        VideoPlayerActivity activity = paused(60000, true);
        // Two quick taps near the right edge seek forward 10 s to 30 s; two near the left edge
        // seek back to 20 s.
        taps(activity, 2, activity.screenWidth - 5);
        assertEquals(30000, activity.player.getCurrentPosition());
        taps(activity, 2, 5);
        assertEquals(20000, activity.player.getCurrentPosition());
        // The controller is visible at this point, so the first single tap hides it and the second
        // shows it again.
        taps(activity, 1, 5);
        assertFalse(activity.playerView.controller.isVisible());
        taps(activity, 1, 5);
        assertTrue(activity.playerView.controller.isVisible());
    }

    @Test
    public void lockIgnoresGesturesAndShowsUnlockForASecond() {
        VideoPlayerActivity activity = paused(60000, true);
        activity.lockButton.performClick();
        assertFalse(activity.playerView.controller.isVisible());
        assertEquals(View.VISIBLE, activity.lockScreenView.getVisibility());
        // With the screen locked, the drag is ignored and the position stays at 20 s. The touch
        // still shows the unlock button, which ControlsHider hides one second later.
        touch(activity, MotionEvent.ACTION_DOWN, 10);
        touch(activity, MotionEvent.ACTION_MOVE, activity.screenWidth - 1);
        touch(activity, MotionEvent.ACTION_UP, activity.screenWidth - 1);
        assertEquals(20000, activity.player.getCurrentPosition());
        assertEquals(View.VISIBLE, activity.unlockButtonContainer.getVisibility());
        idle(1000);
        assertEquals(View.GONE, activity.unlockButtonContainer.getVisibility());
        assertFalse(activity.playerView.controller.isVisible());

        // Pressing unlock brings back the controller and removes the lock overlay.
        activity.unlockButtonContainer.performClick();
        assertTrue(activity.playerView.controller.isVisible());
        assertEquals(View.GONE, activity.lockScreenView.getVisibility());
    }

    @Test
    public void pickedSubtitleReplacesTheItemsSubtitlesAtTheSamePosition() {
        VideoPlayerActivity activity = paused(60000, true);
        activity.findViewById(R.id.subtitle_btn).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        assertTrue(picker.hasCategory(Intent.CATEGORY_OPENABLE));
        MediaEntry before = activity.player.getCurrentMediaItem();
        // A cancelled picker result leaves the very same media item in place.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_CANCELED, null);
        assertSame(before, activity.player.getCurrentMediaItem());

        Uri srt = Uri.parse("content://docs/subs.srt");
        // An OK result with an .srt Uri rebuilds the item with that file as its first subtitle
        // track, typed SubRip and tagged "en", and restores 20 s. idle(10) lets the posted rebuild
        // run, and state 3 is STATE_READY.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(srt));
        idle(10);
        SubtitleTrack track = (SubtitleTrack) activity.player.getCurrentMediaItem().localConfig.subtitles.get(0);
        assertEquals(srt, track.uri);
        assertEquals("application/x-subrip", track.mimeType);
        assertEquals("en", track.language);
        assertEquals(20000, activity.player.getCurrentPosition());
        assertEquals(3, activity.player.getPlaybackState());
    }

    @Test
    public void midRollAdsAreScheduledInsideTheWindowCountedDownAndResume() {
        VideoPlayerActivity activity = paused(60000, false);
        ArrayList<Long> breaks = activity.adBreaks;
        // The number of breaks matches midRollAdCount. The breaks are sorted and all fall between
        // 10 s and 50 s of the 60 s clip.
        assertEquals(activity.midRollAdCount, breaks.size());
        for (int i = 0; i < breaks.size(); i++) {
            assertTrue(breaks.get(i) >= 10000 && breaks.get(i) <= 50000);
            assertTrue(i == 0 || breaks.get(i - 1) <= breaks.get(i));
        }
        long first = breaks.get(0);
        // Only the first break is kept, so a single countdown can be followed.
        breaks.subList(1, breaks.size()).clear();
        // The network delivers an ad for this break: playback waits until it closes.
        Runnable[] closed = new Runnable[1];
        // A fake ad arrives through the load callback. Its show stores the close callback instead
        // of running it, so the test decides when the ad closes.
        AdsManager.getInstance().onAdLoaded(new InterstitialAd() {
            @Override
            public void show(Activity shownOver, Runnable onClosed) {
                closed[0] = onClosed;
            }
        });
        // Playback starts 3.5 s before the break. After one second about 2500 ms remain, which the
        // updater rounds up to (2500 + 999) / 1000 = 3, and the 2 to 4 range allows for tick
        // alignment.
        activity.player.seekTo(5, first - 3500);
        activity.player.setPlayWhenReady(true);
        idle(1000);
        assertEquals(View.VISIBLE, activity.adCountdownContainer.getVisibility());
        int secondsLeft = Integer.parseInt(activity.adCountdownText.getText().toString());
        assertTrue(secondsLeft >= 2 && secondsLeft <= 4);
        // Four more seconds carry playback past the break. The updater removes the break, hides
        // the countdown, pauses, and hands the activity to AdsManager, which shows the fake ad.
        idle(4000);
        assertTrue(breaks.isEmpty());
        assertTrue(activity.adShown);
        assertEquals(View.GONE, activity.adCountdownContainer.getVisibility());
        assertFalse(activity.player.isPlaying());
        // Closing the ad runs the kind-0 callback, which resumes playback.
        closed[0].run();
        assertTrue(activity.player.isPlaying());

        // A 20 s clip gets no breaks at all.
        assertTrue(paused(20000, false).adBreaks.isEmpty());
    }
}
