/*
 * Tests ProgressTask in mode 0 against the static release state of AudioTrackSink, releaseExecutor
 * and pendingReleaseCount. Each run releases its track and posts the listener callback to its
 * handler. Once the second of two pending releases runs, the executor is shut down and the static
 * field is cleared.
 */
package app.media;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.media.AudioTrack;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import app.callbacks.AudioSinkListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** ProgressTask mode 0 releases the track, calls back on a live thread, then ends the executor. */
@RunWith(RobolectricTestRunner.class)
public class AudioReleaseTest {
    @Test
    public void releasesAndCallsBackOnlyOnALiveThread() throws Exception {
        List<AudioTrackSetup> released = new ArrayList<>();
        AudioTrackSetup setup = new AudioTrackSetup();
        // The thread is quit and joined, so its looper is dead and anything posted to deadHandler
        // never runs.
        HandlerThread dead = new HandlerThread("dead");
        dead.start();
        Handler deadHandler = new Handler(dead.getLooper());
        dead.quit();
        dead.join();
        AudioTrack live = new AudioTrack(3, 44100, 12, 2, 4096, AudioTrack.MODE_STREAM);
        ExecutorService executor = Executors.newSingleThreadExecutor();
        AudioSinkListener listener = released::add;
        AudioTrackSink.releaseExecutor = executor;
        // With a count of 2, the first run leaves the executor in place and the second ends it.
        AudioTrackSink.pendingReleaseCount = 2;
        new ProgressTask(live, listener, new Handler(Looper.getMainLooper()), setup, 0).run();
        assertEquals(AudioTrack.STATE_UNINITIALIZED, live.getState());
        assertSame(executor, AudioTrackSink.releaseExecutor);
        new ProgressTask(new AudioTrack(3, 44100, 12, 2, 4096, AudioTrack.MODE_STREAM), listener, deadHandler, null, 0).run();
        assertTrue(executor.isShutdown());
        assertNull(AudioTrackSink.releaseExecutor);
        // The main looper is paused under Robolectric, so idling it runs the first callback; only
        // setup is received, because the second post went to the dead handler.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(setup), released);
    }
}
