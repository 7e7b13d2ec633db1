// Stand-in for media3's player listener events (a stand-in): 4 state, 7 is-playing, 10 error, 26 first frame.
package playerevents;

import app.util.ListenerEvent;

import playback.PlaybackError;
import playback.PlaybackListener;

public final class PlayerEvent implements ListenerEvent {
    public final int kind;
    public final Object value;

    public PlayerEvent(int kind) {
        this(kind, null);
    }

    public PlayerEvent(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void invoke(Object listener) {
        if (!(listener instanceof PlaybackListener)) return;
        PlaybackListener target = (PlaybackListener) listener;
        switch (this.kind) {
            case 4:
                target.onPlaybackStateChanged((Integer) value);
                break;
            case 7:
                target.onIsPlayingChanged((Boolean) value);
                break;
            case 10:
                target.onPlayerError((PlaybackError) value);
                break;
            // Any kind other than 4, 7 and 10 calls onRenderedFirstFrame here, not only 26 as in
            // media3.
            default:
                target.onRenderedFirstFrame();
                break;
        }
    }
}
