package app.media;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.media.AudioTrack;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/** Job 26: ProgressTask mode 0 releases the track, calls back on a live thread, then ends the executor. */
@RunWith(RobolectricTestRunner.class)
public class AudioReleaseTest {
    @Test
    public void releasesAndCallsBackOnlyOnALiveThread() throws Exception {
        List<AudioTrackSetup> released = new ArrayList<>();
        AudioTrackSetup setup = new AudioTrackSetup(44100, 12);
        HandlerThread dead = new HandlerThread("dead");
        dead.start();
        Handler deadHandler = new Handler(dead.getLooper());
        dead.quit();
        dead.join();
        AudioTrack live = new AudioTrack(3, 44100, 12, 2, 4096, AudioTrack.MODE_STREAM);
        ExecutorService executor;
        synchronized (AudioTrackSink.releaseLock) {
            AudioTrackSink.releaseAsync(live, released::add, new Handler(Looper.getMainLooper()), setup);
            AudioTrackSink.releaseAsync(new AudioTrack(3, 44100, 12, 2, 4096, AudioTrack.MODE_STREAM), released::add, deadHandler, null);
            executor = AudioTrackSink.releaseExecutor;
            assertEquals(2, AudioTrackSink.pendingReleaseCount);
        }
        executor.awaitTermination(5, TimeUnit.SECONDS);
        assertEquals(AudioTrack.STATE_UNINITIALIZED, live.getState());
        assertEquals(0, AudioTrackSink.pendingReleaseCount);
        assertNull(AudioTrackSink.releaseExecutor);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(setup), released);
    }
}
