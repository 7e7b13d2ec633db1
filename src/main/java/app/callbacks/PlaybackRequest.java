package app.callbacks;

/**
 * A request handed to ProgressTask: the player activity and the Uri to play once the position is known.
 */
public class PlaybackRequest {
    public final Object activity;
    public final Object uri;

    public PlaybackRequest(Object activity, Object uri) {
        this.activity = activity;
        this.uri = uri;
    }
}
