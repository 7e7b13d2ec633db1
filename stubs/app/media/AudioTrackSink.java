// Stand-in for the media library's audio sink (a stand-in): releases tracks on one shared executor, which
// the last pending release (ProgressTask mode 0) shuts down.
package app.media;

import android.media.AudioTrack;
import android.os.Handler;

import app.callbacks.AudioSinkListener;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AudioTrackSink {
    public static final Object releaseLock = new Object();
    public static int pendingReleaseCount;
    public static ExecutorService releaseExecutor;

    public static void releaseAsync(AudioTrack audioTrack, AudioSinkListener listener, Handler handler, AudioTrackSetup setup) {
        synchronized (releaseLock) {
            if (releaseExecutor == null) {
                releaseExecutor = Executors.newSingleThreadExecutor();
            }
            pendingReleaseCount++;
            releaseExecutor.execute(new ProgressTask(audioTrack, listener, handler, setup, 0));
        }
    }
}
