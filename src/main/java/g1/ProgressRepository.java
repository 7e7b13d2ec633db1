package g1;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import storage.ProgressDbHelper;

/**
 * The player's progress store: the database helper and the single thread its reads and writes run on.
 */
public final class ProgressRepository {
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final ProgressDbHelper helper;

    public ProgressRepository(Context context) {
        this.helper = new ProgressDbHelper(context.getApplicationContext());
    }
}
