// Stand-in for the media library's playback session record (a stand-in): keeps the last failure.
package app.analytics;

import app.common.PlaybackFailure;

public final class SessionData {
    public PlaybackFailure pendingFailure;
}
