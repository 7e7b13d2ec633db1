/*
 * Checks SettingActivity's cache size label, the clear-cache dialog, the privacy and terms rows
 * and the up button. The size is read when the activity is built, so the test writes cache files
 * and then builds a second activity to see the new total. The label shows megabytes, e.g. "3.5
 * MB", and "0 MB" for an empty cache.
 */
package com.zaltatec.plus.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.content.DialogInterface;

import com.zaltatec.plus.R;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The cache size and its clearing, the privacy and terms pages, and the up button. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    @Test
    public void clearCacheAsksThenDeletesBothCaches() throws Exception {
        SettingActivity empty = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("0 MB", empty.cacheSizeView.getText().toString());
        File cached = new File(empty.getCacheDir(), "thumbs/a.bin");
        // The nested folder shows that files in subdirectories of the cache are counted.
        cached.getParentFile().mkdirs();
        // 3 << 20 bytes is 3 MiB here and 1 << 19 is half a MiB in the external cache below;
        // together they make the 3.5 MB total, so both caches are counted.
        Files.write(cached.toPath(), new byte[3 << 20]);
        File external = new File(empty.getExternalCacheDir(), "b.bin");
        Files.write(external.toPath(), new byte[1 << 19]);

        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("3.5 MB", activity.cacheSizeView.getText().toString());
        activity.findViewById(R.id.ll_cache).performClick();
        // Cancelling leaves the files in place.
        Videos.click(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(cached.exists());

        activity.findViewById(R.id.ll_cache).performClick();
        assertEquals("Clear Cache", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        // Confirming deletes both caches, resets the label to "0 MB" and toasts.
        Videos.click(DialogInterface.BUTTON_POSITIVE);
        assertFalse(cached.exists());
        assertFalse(external.exists());
        assertEquals("0 MB", activity.cacheSizeView.getText().toString());
        assertEquals("Cache cleared", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void privacyAndTermsOpenTheirPagesOrToastAndUpCloses() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        activity.findViewById(R.id.ll_privacy).performClick();
        assertEquals("https://app.example/privacy.html", shadowOf(activity).getNextStartedActivity().getDataString());
        activity.findViewById(R.id.ll_terms).performClick();
        assertEquals("https://app.example/terms.html", shadowOf(activity).getNextStartedActivity().getDataString());

        // With activity checking on, an intent that nothing handles cannot start, and the activity
        // reports that with a toast.
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.findViewById(R.id.ll_terms).performClick();
        assertEquals("Cannot open URL", ShadowToast.getTextOfLatestToast());

        // The manifest names a parent, so the action bar shows up; tapping it closes the screen.
        assertEquals(ActionBar.DISPLAY_HOME_AS_UP, activity.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }
}
