/*
 * Handles a click according to the kind fixed at construction, and casts the stored target to the
 * type that kind expects. Kind 7 picks a storage-access request by API level, kind 8 finishes the
 * folder screen, and any other kind dismisses a dialog.
 */
package app.listeners;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import com.zaltatec.plus.activities.AllowAccessActivity;
import com.zaltatec.plus.activities.VideoFilesActivity;

import permissions.PermissionHelper;

/**
 * Click handler by kind. 7: the Allow button asks for video access; 8: the back button finishes
 * VideoFilesActivity; 9: closes the dialog it was given.
 */
public final class ButtonClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Any value other than 7 or 8 falls through to the dialog
     * dismissal, so the target must then be a Dialog or the cast throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public ButtonClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 7:
                AllowAccessActivity activity = (AllowAccessActivity) this.target;
                // Request code 1 and result code 123 are the ones AllowAccessActivity handles.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    // Below Android 11, the legacy write permission is the one that grants reading
                    // of videos.
                    PermissionHelper.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    // Android 11 and 12 need all-files access, which the user grants on a settings
                    // screen for this package instead of through a runtime prompt.
                    Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                    intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                    activity.startActivityForResult(intent, 123);
                } else {
                    // Android 13 and later split media permissions, so only video read access is
                    // requested.
                    PermissionHelper.requestPermissions(activity, new String[]{Manifest.permission.READ_MEDIA_VIDEO}, 1);
                }
                break;
            case 8:
                ((VideoFilesActivity) this.target).finish();
                break;
            default:
                ((Dialog) this.target).dismiss();
                break;
        }
    }
}
