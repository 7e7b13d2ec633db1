/*
 * Dialog button handler for two hosts, chosen by kind: 0 sends AllowAccessActivity to this app's
 * system details screen, and any other kind clears the caches of SettingActivity. The host is cast
 * to the activity of that kind, so it must be built with the matching one.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.widget.Toast;

import com.zaltatec.plus.activities.AllowAccessActivity;
import com.zaltatec.plus.activities.SettingActivity;

import ui.ActivityHost;

public final class SettingsDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final ActivityHost host;

    public SettingsDialogClickListener(ActivityHost host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ActivityHost activity = this.host;
        switch (this.kind) {
            case 0:
                AllowAccessActivity allowAccessActivity = (AllowAccessActivity) activity;
                allowAccessActivity.getClass();
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", allowAccessActivity.getPackageName(), null));
                // Request code 12 is the value the activity's result handling receives when the
                // user comes back from the settings screen.
                allowAccessActivity.startActivityForResult(intent, 12);
                break;
            default:
                SettingActivity settingActivity = (SettingActivity) activity;
                SettingActivity.deleteRecursively(settingActivity.getCacheDir());
                SettingActivity.deleteRecursively(settingActivity.getExternalCacheDir());
                // The displayed cache size is refreshed only after both deletions have run.
                settingActivity.updateCacheSize();
                Toast.makeText(settingActivity, "Cache cleared", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
