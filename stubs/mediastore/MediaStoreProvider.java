// Stand-in for the device's MediaStore provider (authority "media"): one SQLite table of the video
// files under a folder, answering query and delete; a MEDIA_SCANNER_SCAN_FILE broadcast adds the named file.
// Durations come from the platform's retriever, else from an MP4/QuickTime file's movie header.
package mediastore;

import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public final class MediaStoreProvider extends ContentProvider {
    public SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        this.db = SQLiteDatabase.create(null);
        this.db.execSQL("CREATE TABLE video (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, _display_name TEXT,"
                + " _size INTEGER, duration INTEGER, date_added INTEGER, _data TEXT UNIQUE)");
        IntentFilter filter = new IntentFilter(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        filter.addDataScheme("file");
        getContext().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                add(new File(intent.getData().getPath()));
            }
        }, filter, Context.RECEIVER_EXPORTED);
        return true;
    }

    /** Adds a row for a video file, or for each video file under a folder. */
    public void add(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                add(child);
            }
            return;
        }
        String name = file.getName();
        if (!file.isFile() || !name.matches("(?i).+\\.(mp4|m4v|mkv|webm|3gp|avi|mov|ts|flv|wmv|mpe?g)")) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("title", name.substring(0, name.lastIndexOf('.')));
        values.put("_display_name", name);
        values.put("_size", file.length());
        values.put("duration", duration(file));
        values.put("date_added", file.lastModified() / 1000);
        values.put("_data", file.getAbsolutePath());
        this.db.insertWithOnConflict("video", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * The platform's duration in ms. Where it gives none, an MP4/QuickTime file's own, as the media
     * scanner reads it; other containers get 0.
     */
    public static long duration(File file) {
        try (MediaMetadataRetriever retriever = new MediaMetadataRetriever()) {
            retriever.setDataSource(file.getAbsolutePath());
            return Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (Exception e) {
            return file.getName().matches("(?i).+\\.(mp4|m4v|mov|3gp)") ? movieHeaderDuration(file) : 0;
        }
    }

    /** Timescale and duration of the movie header box (moov/mvhd, version 0 or 1) in ms, or 0 where there is none. */
    static long movieHeaderDuration(File file) {
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            long end = in.length();
            long position = 0;
            boolean inMovie = false;
            while (position + 8 <= end) {
                in.seek(position);
                long size = in.readInt() & 0xFFFFFFFFL;
                int type = in.readInt();
                long header = 8;
                if (size == 1) {
                    size = in.readLong();
                    header = 16;
                } else if (size == 0) {
                    size = end - position;
                }
                if (size < header) {
                    break;
                }
                if (!inMovie && type == 0x6D6F6F76) { // "moov": read its children
                    inMovie = true;
                    end = Math.min(end, position + size);
                    position += header;
                } else if (inMovie && type == 0x6D766864) { // "mvhd"
                    int version = in.readUnsignedByte();
                    // Flags, then the creation and modification times: 4 bytes each in version 0, 8 in version 1.
                    in.skipBytes(version == 1 ? 19 : 11);
                    long timescale = in.readInt() & 0xFFFFFFFFL;
                    long duration = version == 1 ? in.readLong() : in.readInt() & 0xFFFFFFFFL;
                    return timescale == 0 ? 0 : duration * 1000 / timescale;
                } else {
                    position += size;
                }
            }
        } catch (IOException e) {
            // An unreadable file has no duration.
        }
        return 0;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return this.db.query("video", projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return this.db.delete("video", selection, selectionArgs);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return Uri.withAppendedPath(uri, String.valueOf(this.db.insert("video", null, values)));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return this.db.update("video", values, selection, selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        return "video/*";
    }
}
