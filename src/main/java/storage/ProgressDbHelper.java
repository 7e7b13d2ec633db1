package storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The progress database: one row per series episode (episode_id) or per other video (video_id
 * with episode_id NULL), so saving again under a key replaces its row.
 */
public final class ProgressDbHelper extends SQLiteOpenHelper {
    public ProgressDbHelper(Context context) {
        super(context, "progress.db", null, 1);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE progress (_id INTEGER PRIMARY KEY AUTOINCREMENT, video_id TEXT, episode_id TEXT,"
                + " season_id INTEGER, type TEXT, position INTEGER, duration INTEGER)");
        db.execSQL("CREATE UNIQUE INDEX progress_episode ON progress (episode_id) WHERE episode_id IS NOT NULL");
        db.execSQL("CREATE UNIQUE INDEX progress_video ON progress (video_id) WHERE episode_id IS NULL");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS progress");
        onCreate(db);
    }
}
