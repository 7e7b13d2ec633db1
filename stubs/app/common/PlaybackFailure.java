// Stand-in for the media library's playback exception (a stand-in).
package app.common;

public final class PlaybackFailure extends Exception {
    public PlaybackFailure(String message) {
        super(message);
    }
}
