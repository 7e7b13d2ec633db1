/*
 * Starts DeepLinkDispatcherActivity with a "video_id" extra of 7 and waits for it to finish. It
 * then checks that the activity opened MainActivity, left the default config client with a minimum
 * fetch interval of 3600 seconds, and logged both ids under its tag.
 */
package com.zaltatec.plus.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import appcore.AppCore;

import config.ConfigClient;
import config.ConfigComponent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DeepLinkDispatcherActivityTest {
    @Test
    public void opensMainActivityAndFinishesWhenConfigFetchCompletes() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeepLinkDispatcherActivity.class)
                .putExtra("video_id", 7);
        DeepLinkDispatcherActivity activity =
                Robolectric.buildActivity(DeepLinkDispatcherActivity.class, intent).setup().get();
        // the fetch completes on the config executor and posts its listener to the main looper
        VideoPlayerActivityTest.waitFor(activity::isFinishing);
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        ConfigClient rc = ((ConfigComponent) AppCore.getInstance().components.get(ConfigComponent.class))
                .getDefaultClient();
        assertEquals(3600L, rc.settings.minimumFetchIntervalSeconds);
        // The episode line is logged first, at index 0; with no episode extra in the intent it
        // logs -1.
        assertEquals("video_id: 7", ShadowLog.getLogsForTag("DeepLinkDispatcher").get(1).msg);
        assertEquals("episode_id: -1", ShadowLog.getLogsForTag("DeepLinkDispatcher").get(0).msg);
    }
}
