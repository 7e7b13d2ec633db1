/*
 * Reads the player from the activity at each callback, so it sees a player created or released
 * after the listener was registered. When there is no player, either callback does nothing.
 */
package h2;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.zaltatec.plus.activities.VideoPlayerActivity;

import engine.ExoPlayerController;

/** The player's cast session listener: a started session pauses the local player, an ended one resumes it. */
public final class CastListener implements SessionManagerListener {
    public final VideoPlayerActivity activity;

    public CastListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSessionStarted(CastSession session, String sessionId) {
        ExoPlayerController player = this.activity.player;
        if (player != null) {
            // Only play-when-ready changes, so the current position is kept for when the session
            // ends.
            player.setPlayWhenReady(false);
        }
    }

    @Override
    public final void onSessionEnded(CastSession session, int error) {
        ExoPlayerController player = this.activity.player;
        if (player != null) {
            // Sets play-when-ready to true whatever state playback was in before the session
            // started.
            player.setPlayWhenReady(true);
        }
    }
}
