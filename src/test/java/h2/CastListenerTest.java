/*
 * Plays a local file in VideoPlayerActivity and checks the cast session listener it registers. The
 * listeners held by the cast service behind castSessionManager are called directly. A session
 * start must stop local playback, and the session's end must resume it. Pausing the activity must
 * take its listener off the service, so the listener is held only while the activity is resumed.
 */
package h2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.android.gms.cast.framework.CastService;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.zaltatec.plus.activities.VideoPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class CastListenerTest {

    @Test
    public void listenerHeldWhileResumedPausesLocalPlaybackForASession() {
        // A file URI with no extras is the only source.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity.class)
                .setData(Uri.parse("file:///sdcard/Movies/clip.mp4"));
        ActivityController<VideoPlayerActivity> controller = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup();
        VideoPlayerActivity activity = controller.get();
        // A local source hides the cast button.
        assertEquals(View.GONE, activity.mediaRouteButton.getVisibility());

        // The stand-in has no devices, so the test reports the session to the listeners the manager holds.
        CastService castService = (CastService) activity.castSessionManager.proxy.remote;
        // The activity's listener is registered by the time setup has resumed it.
        assertTrue(castService.listeners.contains(activity.castListener));
        // Each held listener is told that session "s1" started, and local playback must then
        // pause.
        for (SessionManagerListener listener : castService.listeners) listener.onSessionStarted(null, "s1");
        assertFalse(activity.player.playWhenReady);
        for (SessionManagerListener listener : castService.listeners) listener.onSessionEnded(null, 0);
        assertTrue(activity.player.playWhenReady);

        // Pausing removes the activity's listener from the service.
        controller.pause();
        assertFalse(castService.listeners.contains(activity.castListener));
    }
}
