// Stand-in for the media library's audio sink (a stand-in): the shared release executor and its pending
// count, which the last pending release (ProgressTask mode 0) shuts down.
package app.media;

import java.util.concurrent.ExecutorService;

public final class AudioTrackSink {
    public static final Object releaseLock = new Object();
    public static int pendingReleaseCount;
    public static ExecutorService releaseExecutor;
}
