/*
 * Builds an ExoPlayerController under Robolectric and attaches one counting listener to its
 * analytics dispatcher and another to its own listener list. It then runs two DeferredPlayerTasks
 * of kind 1 through the component listener: one for the current video output and one for an
 * unrelated object.
 */
package app.listeners;

import static org.junit.Assert.assertEquals;

import app.media.ComponentListenerHolder;

import engine.ExoPlayerController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import playback.PlaybackListener;

import androidx.media3.exoplayer.PlayerBuilder;

/** A rendered frame reaches the analytics listeners, and the player's only for its current output. */
@RunWith(RobolectricTestRunner.class)
public class DeferredPlayerTaskTest {
    @Test
    public void renderedFrameReachesPlayerListenersOnlyForTheCurrentOutput() {
        ExoPlayerController player = new ExoPlayerController(new PlayerBuilder(RuntimeEnvironment.getApplication()));
        int[] calls = new int[2];
        player.eventDispatcher.listeners.add(new PlaybackListener() {
            @Override public void onRenderedFirstFrame() { calls[0]++; }
        });
        player.listeners.add(new PlaybackListener() {
            @Override public void onRenderedFirstFrame() { calls[1]++; }
        });
        Object output = new Object();
        player.setVideoOutput(output);
        ComponentListenerHolder holder = new ComponentListenerHolder(player.componentListener);

        // The output is the current one, so both counters go up.
        new DeferredPlayerTask(holder, output, 5L, 1).run();
        // The output is a different object, so only the analytics counter goes up, which leaves
        // the totals at 2 and 1.
        new DeferredPlayerTask(holder, new Object(), 5L, 1).run();

        assertEquals(2, calls[0]);
        assertEquals(1, calls[1]);
    }
}
