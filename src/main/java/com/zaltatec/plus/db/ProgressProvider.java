/*
 * Stores playback progress rows in a single SQLite table named "progress" behind a
 * ContentProvider, opening the database through a ProgressDbHelper created in onCreate. query,
 * update and delete ignore the Uri and pass selection arguments straight to that table. insert and
 * update first check free space in the app's files directory and refuse, returning null or 0, when
 * it is low.
 */
package com.zaltatec.plus.db;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteFullException;
import android.net.Uri;
import android.os.StatFs;
import android.util.Log;

import storage.ProgressContract;
import storage.ProgressDbHelper;

public class ProgressProvider extends ContentProvider {
    public ProgressDbHelper dbHelper;

    static {
        new UriMatcher(UriMatcher.NO_MATCH).addURI("com.example.jplayer.progressprovider", "progress", 100);
    }

    public final boolean hasStorageSpace() {
        try {
            Context context = getContext();
            if (context == null) return false;
            StatFs stat = new StatFs(context.getFilesDir().getPath());
            long bytesAvailable = stat.getAvailableBlocksLong() * stat.getBlockSizeLong();
            // The threshold is 50 * 1024 = 51,200 bytes. For example, 12 free blocks of 4096 bytes
            // give 49,152, so writes are refused. Any error while reading the stats also counts as
            // no space.
            return bytesAvailable > 50 * 1024;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public final boolean onCreate() {
        dbHelper = new ProgressDbHelper(getContext());
        return true;
    }

    @Override
    public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return dbHelper.getReadableDatabase()
                .query("progress", projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public final Uri insert(Uri uri, ContentValues values) {
        if (!hasStorageSpace()) {
            Log.e("ProgressProvider", "Not enough space to insert progress");
            return null;
        }

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        try {
            // CONFLICT_REPLACE deletes any row that clashes on a unique key and inserts the new
            // one, so repeated saves for the same key overwrite the earlier row.
            long id = db.insertWithOnConflict("progress", null, values, SQLiteDatabase.CONFLICT_REPLACE);
            if (id != -1) {
                return Uri.withAppendedPath(ProgressContract.CONTENT_URI, String.valueOf(id));
            } else {
                // A -1 result is thrown to the caller as an SQLException; only SQLiteFullException
                // is caught below and mapped to null.
                throw new SQLException("Insert failed");
            }
        } catch (SQLiteFullException e) {
            Log.e("ProgressProvider", "Storage full: " + e.getMessage());
            return null;
        }
    }

    @Override
    public final int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        if (!hasStorageSpace()) {
            // Returning 0 reports that no rows changed, the same result as a selection that
            // matched nothing.
            return 0;
        }
        return dbHelper.getWritableDatabase().update("progress", values, selection, selectionArgs);
    }

    @Override
    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        // A null selection deletes every row in the table.
        return dbHelper.getWritableDatabase().delete("progress", selection, selectionArgs);
    }

    @Override
    public final String getType(Uri uri) {
        // No MIME type is reported for any Uri.
        return null;
    }
}
