/*
 * Shows the settings screen with the current cache size and three rows for cache, privacy and
 * terms, each handled by a SettingsClickListener with index 0, 1 or 2. updateCacheSize adds up the
 * internal and external cache folders through getDirectorySize and writes a readable size into
 * cacheSizeView. deleteRecursively removes a file tree and reports success.
 */
package com.zaltatec.plus.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltatec.plus.R;

import java.io.File;
import java.text.DecimalFormat;

import app.listeners.SettingsClickListener;

import ui.ActivityHost;

public class SettingActivity extends ActivityHost {

    /**
     * Filled by updateCacheSize, which runs once in onCreate.
     */
    public TextView cacheSizeView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        LinearLayout llCache = findViewById(R.id.ll_cache);
        LinearLayout llPrivacy = findViewById(R.id.ll_privacy);
        LinearLayout llTerms = findViewById(R.id.ll_terms);
        cacheSizeView = findViewById(R.id.tv_cachesize);

        llCache.setOnClickListener(new SettingsClickListener(SettingActivity.this, 0));
        llPrivacy.setOnClickListener(new SettingsClickListener(SettingActivity.this, 1));
        llTerms.setOnClickListener(new SettingsClickListener(SettingActivity.this, 2));

        updateCacheSize();

    }

    public final void updateCacheSize() {
        long size = 0;
        try {
            size += getDirectorySize(SettingActivity.this.getCacheDir());
            // getExternalCacheDir returns null when shared storage is unavailable, so only the
            // internal cache is counted then.
            if (SettingActivity.this.getExternalCacheDir() != null) {
                size += getDirectorySize(SettingActivity.this.getExternalCacheDir());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Human readable size
        String sizeText;
        if (size <= 0) {
            sizeText = "0 MB";
        } else {
            final String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
            // The unit is the floor of log base 1024. For 1536 bytes, 3.186 / 3.010 gives 1, so
            // 1536 / 1024 = 1.5 is shown as "1.5 KB". Zero shows "0 MB".
            final int unitIndex = (int) (Math.log10(size) / Math.log10(1024));
            final double pureSize = size / Math.pow(1024, unitIndex);
            final DecimalFormat format = new DecimalFormat("#,##0.#");
            sizeText = format.format(pureSize) + " " + units[unitIndex];
        }
        cacheSizeView.setText(sizeText);
    }

    /**
     * Adds up the file lengths in the folder and all its subfolders; a null or missing folder
     * gives 0.
     */
    public static long getDirectorySize(File dir) {
        long size = 0;
        if (dir != null && dir.exists()) {
            File[] files = dir.listFiles();
            for (File file : files) {
                if (file != null && file.isDirectory()) {
                    size += getDirectorySize(file);
                } else if (file != null && file.isFile()) {
                    size += file.length();
                }
            }
        }
        return size;
    }

    /**
     * Children are deleted before their folder, because File.delete does not remove a folder that
     * still has entries. It returns false for null, for a missing path, or at the first failure,
     * and stops there, so later siblings remain.
     */
    public static boolean deleteRecursively(File file) {
        if (file == null) return false;

        if (file.isDirectory()) {
            String[] children = file.list();
            if (children != null) {
                for (String child : children) {
                    boolean success = deleteRecursively(new File(file, child));
                    if (!success) return false;
                }
            }
            return file.delete();
        } else if (file.isFile()) {
            return file.delete();
        }
        return false;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The home button closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
