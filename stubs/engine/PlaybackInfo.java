// Stand-in for media3's PlaybackInfo (a stand-in): the player's current playback parameters.
package engine;

public final class PlaybackInfo {
    public PlaybackParameters playbackParameters = new PlaybackParameters(1.0f);
}
