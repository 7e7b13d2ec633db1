/*
 * Sends inserts, updates, queries and deletes for progress rows through the ContentResolver to
 * ProgressContract.CONTENT_URI. It checks the results against the table that ProgressRepository's
 * database helper reads. Free space is set through ShadowStatFs before the writes, because the
 * provider refuses insert and update when the files directory is low on space but still allows
 * delete. Rows differ only by episode id and position, so the tests can tell them apart.
 */
package com.zaltatec.plus.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import g1.ProgressRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import storage.ProgressContract;

@RunWith(RobolectricTestRunner.class)
public class ProgressProviderTest {
    final Context app = RuntimeEnvironment.getApplication();
    final ContentResolver resolver = app.getContentResolver();

    /**
     * A complete series row for video v1 lasting 600000 ms; only the episode id and position
     * change between calls.
     */
    static ContentValues row(String episodeId, long position) {
        ContentValues values = new ContentValues();
        values.put("video_id", "v1");
        values.put("episode_id", episodeId);
        values.put("type", "series");
        values.put("position", position);
        values.put("duration", 600000L);
        return values;
    }

    /**
     * Values for an update that changes only the position.
     */
    static ContentValues position(long position) {
        ContentValues values = new ContentValues();
        values.put("position", position);
        return values;
    }

    @Test
    public void providerWorksOnTheRepositoryTableAndReplacesASavedKey() {
        // 1000 free blocks of 4096 bytes, 4096000 bytes in all, clears the space check.
        ShadowStatFs.registerStats(app.getFilesDir(), 1000, 1000, 1000);
        assertNotNull(resolver.insert(ProgressContract.CONTENT_URI, row("e1", 1000)));
        // The same episode again: the second insert succeeds and replaces the first, leaving one
        // e1 row at 2000.
        assertNotNull(resolver.insert(ProgressContract.CONTENT_URI, row("e1", 2000)));
        assertNotNull(resolver.insert(ProgressContract.CONTENT_URI, row("e2", 5000)));
        // Reading through the repository's helper shows the provider writes to that same table.
        try (Cursor c = new ProgressRepository(app).helper.getReadableDatabase()
                .query("progress", new String[]{"position"}, "episode_id = ?", new String[]{"e1"}, null, null, null)) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            assertEquals(2000, c.getLong(0));
        }
        assertEquals(1, resolver.update(ProgressContract.CONTENT_URI, position(3000), "episode_id = ?", new String[]{"e1"}));
        // Sorted by position, e1 at its new 3000 comes before e2 at 5000.
        try (Cursor c = resolver.query(ProgressContract.CONTENT_URI, new String[]{"position"}, null, null, "position")) {
            assertEquals(2, c.getCount());
            c.moveToFirst();
            assertEquals(3000, c.getLong(0));
        }
        assertEquals(1, resolver.delete(ProgressContract.CONTENT_URI, "episode_id = ?", new String[]{"e2"}));
    }

    @Test
    public void withLowStorageInsertAndUpdateAreRefusedButDeleteWorks() {
        ShadowStatFs.registerStats(app.getFilesDir(), 1000, 1000, 1000);
        assertNotNull(resolver.insert(ProgressContract.CONTENT_URI, row("e1", 1000)));
        // 12 blocks of 4096 bytes = 49152 bytes, under the 50 KiB floor.
        ShadowStatFs.registerStats(app.getFilesDir(), 100, 12, 12);
        // insert gives null and update changes 0 rows even with no selection, where the e1 row
        // would match; delete with no selection still removes that row.
        assertNull(resolver.insert(ProgressContract.CONTENT_URI, row("e2", 1000)));
        assertEquals(0, resolver.update(ProgressContract.CONTENT_URI, position(3000), null, null));
        assertEquals(1, resolver.delete(ProgressContract.CONTENT_URI, null, null));
    }
}
