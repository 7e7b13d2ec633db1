// Stand-in for media3's Player.Listener (a stand-in); every callback does nothing by default.
package playback;

import app.common.PlayerEventListener;

public interface PlaybackListener extends PlayerEventListener {
    default void onIsPlayingChanged(boolean isPlaying) {
    }

    default void onPlaybackStateChanged(int playbackState) {
    }

    default void onPlayerError(PlaybackError error) {
    }

    default void onRenderedFirstFrame() {
    }
}
