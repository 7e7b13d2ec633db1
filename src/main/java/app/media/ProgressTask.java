/*
 * Runs one of two jobs chosen by mode, reading four untyped slots whose types depend on that mode.
 * Mode 0 flushes and releases an AudioTrack, notifies a listener on its handler, and decrements a
 * release counter kept in AudioTrackSink's static fields. Every other mode reads a saved playback
 * position from the SQLite "progress" table and posts a DeferredPlayerTask with it to the main
 * looper.
 */
package app.media;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.callbacks.AudioSinkListener;
import app.callbacks.PlaybackRequest;
import app.listeners.DeferredPlayerTask;

import com.zaltatec.plus.activities.VideoPlayerActivity;

import g1.ProgressRepository;


public final class ProgressTask implements Runnable {
    public final int mode;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * mode comes last; each slot must hold the type the chosen branch casts it to, or run throws
     * ClassCastException.
     */
    public ProgressTask(Object first, Object second, Object third, Object fourth, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void run() {
        Object firstValue = this.first;
        Object thirdValue = this.third;
        Object secondValue = this.second;
        Object fourthValue = this.fourth;
        switch (this.mode) {
            // In this branch, first is a ProgressRepository, second the id, third a PlaybackRequest and
            // fourth the content type.
            default:
                ProgressRepository repository = (ProgressRepository) firstValue;
                String id = (String) secondValue;
                PlaybackRequest request = (PlaybackRequest) thirdValue;
                Uri uri = (Uri) request.uri;
                VideoPlayerActivity videoPlayerActivity = (VideoPlayerActivity) request.activity;
                String type = (String) fourthValue;
                // Throws NullPointerException here if repository is null, before any lookup runs.
                repository.getClass();
                // Stays 0 when id is null or empty, when no row matches, or when the query throws,
                // and the task is still posted with that 0.
                long position = 0;
                if (id != null && !id.isEmpty()) {
                    SQLiteDatabase database = null;
                    Cursor cursor = null;
                    try {
                        database = repository.helper.getReadableDatabase();
                        String selection = "episode_id = ?";
                        String[] selectionArgs = {id};
                        // Type "series" matches on episode_id; any other type, null included,
                        // matches video_id with no episode. For example, type "movie" and id "42"
                        // query video_id = '42' AND episode_id IS NULL.
                        if (!"series".equals(type)) {
                            selection = "video_id = ? AND episode_id IS NULL";
                            selectionArgs = new String[]{id};
                        }
                        // Limit "1" returns at most one row; with no ordering, which row comes
                        // back among several matches is not fixed.
                        cursor = database.query("progress", new String[]{"position"}, selection, selectionArgs, null, null, null, "1");
                        if (cursor != null && cursor.moveToFirst()) {
                            long storedPosition = cursor.getLong(cursor.getColumnIndex("position"));
                            position = storedPosition;
                            Log.d("DBManager", "Progress FOUND for type '" + type + "' with ID " + id + ": " + storedPosition);
                        } else {
                            Log.d("DBManager", "No progress found for type '" + type + "' with ID: " + id);
                        }
                    } catch (Exception e) {
                        Log.e("DBManager", "Error getting progress", e);
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                        if (database != null && database.isOpen()) {
                            database.close();
                        }
                    }
                }
                new Handler(Looper.getMainLooper()).post(new DeferredPlayerTask(videoPlayerActivity, uri, position, 0));
                return;
            case 0:
                AudioTrackSetup setup = (AudioTrackSetup) fourthValue;
                AudioSinkListener listener = (AudioSinkListener) secondValue;
                Handler handler = (Handler) thirdValue;
                AudioTrack audioTrack = (AudioTrack) firstValue;
                try {
                    // The finally runs the notification and counter update even if flush or
                    // release throws; that exception still leaves run afterwards.
                    audioTrack.flush();
                    audioTrack.release();
                } finally {
                    if (listener != null && handler.getLooper().getThread().isAlive()) {
                        handler.post(new ListenerRunnable(listener, 1, setup));
                    }
                    // The static count is changed here only under releaseLock. With two releases
                    // pending, the first leaves 1; the second leaves 0, shuts the executor down
                    // and sets the field to null.
                    synchronized (AudioTrackSink.releaseLock) {
                        int remaining = AudioTrackSink.pendingReleaseCount - 1;
                        AudioTrackSink.pendingReleaseCount = remaining;
                        if (remaining == 0) {
                            AudioTrackSink.releaseExecutor.shutdown();
                            AudioTrackSink.releaseExecutor = null;
                        }
                    }
                }
                return;
        }
    }
}
