/*
 * Asks for access to the device's videos before opening MainActivity, and remembers a grant. Every
 * success path goes through openMainActivity, which stores "OK" under "Allow" so that onCreate can
 * skip ahead at later launches. Each time the screen comes back to the front, onResume re-checks
 * the access that fits the SDK level: write storage below R, all-files access from R up to
 * TIRAMISU, and READ_MEDIA_VIDEO from TIRAMISU on. onRequestPermissionsResult handles request code
 * 1, and onActivityResult handles request code 123.
 */
package com.zaltatec.plus.activities;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;

import app.listeners.ButtonClickListener;

import com.zaltatec.plus.R;

import display.WindowConfigurator;

import app.listeners.SettingsDialogClickListener;

import permissions.PermissionHelper;

import ui.ActivityHost;

public class AllowAccessActivity extends ActivityHost {

    /**
     * The click listener is attached only when the stored flag is not "OK".
     */
    public Button allowButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowConfigurator.configure(this.getWindow());
        }
        // Make normal Status bar
        View decorView = getWindow().getDecorView();
        // SYSTEM_UI_FLAG_VISIBLE is zero, so this clears every system UI flag on the decor view
        // and keeps the status and navigation bars shown.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);

        setContentView(R.layout.activity_allow_access); // Load layout file
        allowButton = findViewById(R.id.allow_access); // Find allow button
        // "Allow" is stored as "OK" once access is granted (openMainActivity). Every later launch
        // then goes straight to MainActivity from here.
        SharedPreferences prefs = getSharedPreferences("AllowAccess", Context.MODE_PRIVATE);
        String str_allow = prefs.getString("Allow", ""); // Check if allowed already

        // Comparing from the constant keeps this null-safe; the empty default sends a first launch
        // down the button path.
        if ("OK".equals(str_allow)) {
            openMainActivity();
        } else {
            allowButton.setOnClickListener(new ButtonClickListener(7, this)); // Setup button click
        }        
    }

    /**
     * onResume runs both at first start and on return from the permission dialog or system
     * settings, so a grant made outside this screen is picked up here. A permission granted
     * earlier also skips the button, even when the stored flag is missing.
     */
    @Override
    public final void onResume() {
        super.onResume();
        int res;
        // Check storage access depending on the Android version
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            res = PermissionHelper.checkPermission(AllowAccessActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE); // Access normal storage
            if (res == PackageManager.PERMISSION_GRANTED) {
                openMainActivity(); // Storage access granted
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) { // Access all files
            // All-files access is granted in system settings rather than through a runtime dialog,
            // so it is checked here when the user comes back.
            if (Environment.isExternalStorageManager()) { // Storage access granted
                openMainActivity();
            }
        } else { // Access video files
            res = PermissionHelper.checkPermission(AllowAccessActivity.this, Manifest.permission.READ_MEDIA_VIDEO);
            if (res == PackageManager.PERMISSION_GRANTED) {
                openMainActivity(); // Storage access granted
            }
        }
    }

    // Open Main Activity
    public final void openMainActivity() {
        SharedPreferences.Editor editor = getSharedPreferences("AllowAccess", Context.MODE_PRIVATE).edit();
        editor.putString("Allow", "OK");
        editor.apply(); // Save preference
        Intent intent = new Intent(AllowAccessActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public final void onRequestPermissionsResult(final int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            for (int i = 0; i < permissions.length; i++) {
                // grantResults runs parallel to permissions, so index i holds the result for
                // permissions[i].
                int res = grantResults[i];
                if (res == PackageManager.PERMISSION_DENIED) {
                    boolean shouldShowReqPermissionRationale = shouldShowRequestPermissionRationale(permissions[i]);
                    // Show view
                    if (shouldShowReqPermissionRationale == false) {
                        new AlertDialog.Builder(AllowAccessActivity.this)
                                .setTitle("App Permission")
                                .setMessage("For Playing videos, you must allow this app to access video files on your device\n\nOpen Settings and enable storage/video access.")
                                .setPositiveButton("Open Settings",
                                        new SettingsDialogClickListener(this, 0))
                                .create().show();
                    } else {
                        PermissionHelper.requestPermissions(AllowAccessActivity.this,
                                new String[]{permissions[i]}, 1);
                    }
                } else { // Storage access
                    openMainActivity();
                }
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // On R and later all-files access is re-checked for this request code; if it is still
        // missing, nothing happens and the screen stays.
        if (requestCode == 123) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager()) { // Storage access granted
                    openMainActivity();
                }
            }
        }
    }
}
