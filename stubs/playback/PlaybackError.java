// Stand-in for media3's PlaybackException (a stand-in).
package playback;

public final class PlaybackError extends Exception {
    public PlaybackError(String message, Throwable cause) {
        super(message, cause);
    }
}
