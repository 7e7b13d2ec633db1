/*
 * Builds the fixtures that other activity tests need. These are real files on disk whose duration
 * the metadata retriever reports, and a media provider created through Robolectric under authority
 * "media" and given their folder through add. Further helpers drive input to dialogs and views.
 * The files are written before the provider is created and handed the folder.
 */
package com.zaltatec.plus.activities;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import mediastore.MediaStoreProvider;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

/** Test helper: video files in a folder, listed by the media-store stand-in; a pull-down; a dialog button tap. */
final class Videos {
    static MediaStoreProvider store(File dir, String... names) throws IOException {
        for (int i = 0; i < names.length; i++) {
            write(new File(dir, names[i]), i);
        }
        MediaStoreProvider store = Robolectric.buildContentProvider(MediaStoreProvider.class).create("media").get();
        store.add(dir);
        return store;
    }

    /** File i: i + 1 KB, newer than file i - 1, lasting 59 s + i hours. */
    static File write(File file, int i) throws IOException {
        file.getParentFile().mkdirs();
        // For example, i = 2 gives 3072 bytes, a modified time of 1_700_002_000_000 and a duration
        // of 7_259_000 ms.
        Files.write(file.toPath(), new byte[1024 * (i + 1)]);
        file.setLastModified(1_700_000_000_000L + i * 1_000_000L);
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "" + (59_000 + i * 3_600_000L));
        return file;
    }

    static AlertDialog click(int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(button).performClick();
        // Draining the main looper runs the work the click posts before the dialog is handed back.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    static void pull(View view) {
        // A 590 px downward drag from y 10 to y 600 over 10 ms, with no ACTION_UP, so the gesture
        // stays open.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 50, 600, 0));
    }
}
