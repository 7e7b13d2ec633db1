/*
 * Takes every value at construction, so the row it writes reflects the moment the task was
 * created, not the moment it runs. It builds one progress row and inserts it, replacing on
 * conflict.
 */
package oc;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import g1.ProgressRepository;

/**
 * Writes a stream's position under the key ProgressTask reads: a series by episode_id, anything
 * else by video_id with episode_id NULL. A row already under the key is replaced.
 */
public final class SaveProgressTask implements Runnable {
    public final ProgressRepository repository;
    public final String type;
    public final String episodeId;
    public final String videoId;
    public final int seasonId;
    public final long position;
    public final long duration;

    public SaveProgressTask(ProgressRepository repository, String type, String episodeId, String videoId, int seasonId,
            long position, long duration) {
        this.repository = repository;
        this.type = type;
        this.episodeId = episodeId;
        this.videoId = videoId;
        this.seasonId = seasonId;
        this.position = position;
        this.duration = duration;
    }

    @Override
    public final void run() {
        ContentValues values = new ContentValues();
        values.put("video_id", videoId);
        // For example, type "movie" with episodeId "e1" still stores NULL, so that row is keyed by
        // video_id alone.
        values.put("episode_id", "series".equals(type) ? episodeId : null);
        values.put("season_id", seasonId);
        values.put("type", type);
        values.put("position", position);
        values.put("duration", duration);
        try {
            SQLiteDatabase db = repository.helper.getWritableDatabase();
            // On a unique-index clash, CONFLICT_REPLACE deletes the old row and inserts the new
            // one, so the row receives a fresh _id.
            db.insertWithOnConflict("progress", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        } catch (Exception e) {
            // Any failure, including failing to open the database, is logged and dropped without
            // telling the caller.
            Log.e("DBManager", "Error saving progress", e);
        }
    }
}
