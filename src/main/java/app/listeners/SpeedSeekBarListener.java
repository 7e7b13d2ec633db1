/*
 * Turns speed-dialog SeekBar progress into a playback speed. The speed is stored on the activity,
 * applied to the player when one exists, and shown in the dialog's text view; the touch-tracking
 * callbacks do nothing.
 */
package app.listeners;

import android.widget.SeekBar;
import android.widget.TextView;

import com.zaltatec.plus.activities.VideoPlayerActivity;

import java.util.Locale;

/**
 * The speed dialog's SeekBar listener: progress p sets speed (p + 25) / 100 and shows it as "%.2fx".
 */
public final class SpeedSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final VideoPlayerActivity activity;
    public final TextView speedText;

    public SpeedSeekBarListener(VideoPlayerActivity activity, TextView speedText) {
        this.activity = activity;
        this.speedText = speedText;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress 0 gives 0.25x and 75 gives 1.0x. The test sets 125, which gives (125 + 25) /
        // 100 = 1.5x.
        float speed = (progress + 25) / 100.0f;
        // The speed is kept on the activity even when no player exists yet.
        activity.playbackSpeed = speed;
        if (activity.player != null) activity.player.setPlaybackSpeed(speed);
        // Locale.US keeps the decimal point as a dot, so 1.5 shows as "1.50x" in every locale.
        speedText.setText(String.format(Locale.US, "%.2fx", speed));
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
