/*
 * Click handler for the player's on-screen buttons, with the action chosen by kind: 0 jumps ahead
 * 10 seconds, 1 toggles play and pause, 2 opens a playback speed dialog, 3 steps the video through
 * three resize modes, and any other kind jumps back 10 seconds. Every action reads or changes
 * state held on the VideoPlayerActivity, such as its player, player view and resize index.
 */
package app.listeners;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.zaltatec.plus.R;
import com.zaltatec.plus.activities.VideoPlayerActivity;

import java.util.Locale;

import engine.ExoPlayerController;

public final class PlayerControlsClickListener implements View.OnClickListener {
    public final int kind;
    public final VideoPlayerActivity activity;

    public PlayerControlsClickListener(VideoPlayerActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        VideoPlayerActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                ExoPlayerController player = activity.player;
                if (player != null) {
                    // The target is the current position plus 10 000 ms, e.g. 42 000 becomes 52
                    // 000; it is passed on without clamping to the duration.
                    player.seekTo(5, player.getCurrentPosition() + 10000L);
                }
                break;
            case 1:
                if (activity.player.isPlaying()) {
                    activity.player.setPlayWhenReady(false);
                } else {
                    activity.player.setPlayWhenReady(true);
                }
                break;
            case 2:
                if (activity.player != null) {
                    Dialog dialog = new Dialog(activity);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_speed_selector);
                    
                    SeekBar speedSeekBar = (SeekBar) dialog.findViewById(R.id.speed_seekbar);
                    TextView speedText = (TextView) dialog.findViewById(R.id.tv_current_speed);
                    View closeBt = dialog.findViewById(R.id.btn_close_speed);
                    
                    ExoPlayerController player2 = activity.player;
                    player2.verifyApplicationThread();
                    float speedRatio = player2.playbackInfo.playbackParameters.speed;
                    
                    // Speed maps to progress as speed × 100 − 25: 1.0 gives 75, 0.25 gives 0, 2.0
                    // gives 175; fractions are truncated by the int cast.
                    speedSeekBar.setProgress((int) ((speedRatio * 100.0f) - 25.0f));
                    // Locale.US keeps a dot as the decimal mark whatever the device language, e.g.
                    // 1.5 shows as 1.50x.
                    speedText.setText(String.format(Locale.US, "%.2fx", speedRatio));
                    
                    speedSeekBar.setOnSeekBarChangeListener(new SpeedSeekBarListener(activity, speedText));
                    closeBt.setOnClickListener(new ButtonClickListener(9, dialog));
                    
                    // getWindow() can return null for a dialog, so layout, background and gravity
                    // are applied only when a window exists.
                    if (dialog.getWindow() != null) {
                        // The transparent drawable replaces the default window background.
                        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.getWindow().setGravity(Gravity.CENTER);
                    }
                    dialog.show();
                }
                break;
            case 3:
                // resizeModeIndex cycles 0 → 1 → 2 → 0 on each press; each branch applies one mode
                // and stores the next index.
                int i = activity.resizeModeIndex;
                if (i == 0) {
                    activity.playerView.setResizeMode(4);
                    activity.playerView.setTranslationY(0.0f);
                    // A 5% scale on top of the resize mode, pivoted at the view's centre so it
                    // grows evenly on all sides.
                    activity.playerView.setScaleX(1.05f);
                    activity.playerView.setScaleY(1.05f);
                    View view2 = activity.playerView;
                    view2.setPivotX(view2.getWidth() / 2.0f);
                    View view3 = activity.playerView;
                    view3.setPivotY(view3.getHeight() / 2.0f);
                    Toast.makeText(activity, "Zoom (Centered)", Toast.LENGTH_SHORT).show();
                    activity.resizeModeIndex = 1;
                } else if (i == 1) {
                    // Scale and translation are reset here, so the full-screen step that follows
                    // starts from an unscaled view.
                    activity.playerView.setResizeMode(0);
                    activity.playerView.setScaleX(1.0f);
                    activity.playerView.setScaleY(1.0f);
                    activity.playerView.setTranslationY(0.0f);
                    Toast.makeText(activity, "Fit", Toast.LENGTH_SHORT).show();
                    activity.resizeModeIndex = 2;
                } else {
                    activity.playerView.setResizeMode(3);
                    Toast.makeText(activity, "Full Screen", Toast.LENGTH_SHORT).show();
                    activity.resizeModeIndex = 0;
                }
                break;
            default:
                ExoPlayerController player3 = activity.player;
                if (player3 != null) {
                    // Same as kind 0 but 10 000 ms back; a position under 10 seconds gives a
                    // negative target, which is passed on unclamped.
                    player3.seekTo(5, player3.getCurrentPosition() - 10000L);
                }
                break;
        }
    }
}
