// Stand-in for media3's PlaybackParameters (a stand-in): the playback speed.
package engine;

public final class PlaybackParameters {
    public final float speed;

    public PlaybackParameters(float speed) {
        this.speed = speed;
    }
}
