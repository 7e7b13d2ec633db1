package app.media;

import android.util.Log;

import java.util.Locale;

/**
 * Text helpers: a duration in ms as mm:ss (h:mm:ss past an hour), and a formatted debug log line.
 */
public final class TextHelper {
    public static String formatDuration(Long ms) {
        long seconds = ms / 1000;
        long hours = seconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, (seconds % 3600) / 60, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    public static void logDebug(String tag, String format, Object arg) {
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, String.format(format, arg));
        }
    }
}
