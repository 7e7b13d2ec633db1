package storage;

import android.net.Uri;

/**
 * Where ProgressProvider serves the progress table.
 */
public final class ProgressContract {
    public static final Uri CONTENT_URI = Uri.parse("content://com.example.jplayer.progressprovider/progress");
}
