// Stand-in for the media library's playback parameters (a stand-in): the speed.
package app.common;

public final class PlaybackSettings {
    public final float speed;

    public PlaybackSettings(float speed) {
        this.speed = speed;
    }
}
