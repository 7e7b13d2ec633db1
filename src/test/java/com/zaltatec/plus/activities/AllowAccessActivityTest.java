/*
 * Builds AllowAccessActivity under different grant states of READ_MEDIA_VIDEO. It checks what the
 * activity stores under "Allow" in the "AllowAccess" preferences, where it navigates, and how it
 * handles onRequestPermissionsResult. Preferences persist across activity instances within one
 * test, so the first test can store "OK" with one instance and watch a later instance act on it.
 * Dialog buttons are pressed through Videos.click.
 */
package com.zaltatec.plus.activities;

import static android.Manifest.permission.READ_MEDIA_VIDEO;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/** The access screen's first and later visits, and the answers to its request. */
@RunWith(RobolectricTestRunner.class)
public class AllowAccessActivityTest {
    /**
     * Arguments for onRequestPermissionsResult: one permission and one matching denied result.
     */
    static final String[] VIDEO = {READ_MEDIA_VIDEO};
    static final int[] DENIED = {PackageManager.PERMISSION_DENIED};

    @Test
    public void okIsStoredOnceAccessIsGrantedAndALaterVisitThenGoesStraightToMain() {
        // Two denied visits show that nothing is stored and no screen is started while access is
        // missing, however often the screen opens.
        for (int visit = 0; visit < 2; visit++) {
            AllowAccessActivity denied = Robolectric.buildActivity(AllowAccessActivity.class).setup().get();
            assertEquals("", denied.getSharedPreferences("AllowAccess", Context.MODE_PRIVATE).getString("Allow", ""));
            assertNull(shadowOf(denied).getNextStartedActivity());
        }

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_MEDIA_VIDEO);
        AllowAccessActivity granted = Robolectric.buildActivity(AllowAccessActivity.class).setup().get();
        assertEquals("OK", granted.getSharedPreferences("AllowAccess", Context.MODE_PRIVATE).getString("Allow", ""));

        // Revoking the grant shows that the later visit is steered by the stored "OK", not by the
        // current permission.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(READ_MEDIA_VIDEO);
        AllowAccessActivity later = Robolectric.buildActivity(AllowAccessActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), shadowOf(later).getNextStartedActivity().getComponent().getClassName());
        assertTrue(later.isFinishing());
    }

    @Test
    public void denialWithoutRationaleOffersTheAppSettings() {
        AllowAccessActivity activity = Robolectric.buildActivity(AllowAccessActivity.class).setup().get();
        // Request code 1 is the code the activity itself asks with, as the rationale test checks.
        activity.onRequestPermissionsResult(1, VIDEO, DENIED);
        // With no rationale to show, the denial opens the "App Permission" dialog, and its
        // positive button leads to the app details settings below.
        assertEquals("App Permission", shadowOf(Videos.click(DialogInterface.BUTTON_POSITIVE)).getTitle());
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.intent.getAction());
        assertEquals("package:com.zaltatec.plus", settings.intent.getDataString());
        // The settings screen is started for a result with code 12.
        assertEquals(12, settings.requestCode);
    }

    @Test
    public void denialWithRationaleAsksAgain() {
        AllowAccessActivity activity = Robolectric.buildActivity(AllowAccessActivity.class).setup().get();
        // With a rationale reported, the activity asks again with code 1 and shows no dialog.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(READ_MEDIA_VIDEO, true);
        activity.onRequestPermissionsResult(1, VIDEO, DENIED);
        ShadowActivity.PermissionsRequest again = shadowOf(activity).getLastRequestedPermission();
        assertEquals(READ_MEDIA_VIDEO, again.requestedPermissions[0]);
        assertEquals(1, again.requestCode);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
