// Stand-in for the ads SDK's logger.
package adsutil;

import android.util.Log;

/** Ads SDK log lines under tag "Ads". */
public final class AdsLog {
    public static void logInfo(String message) {
        Log.i("Ads", message);
    }

    public static void logError(String message) {
        Log.e("Ads", message);
    }

    public static void logException(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
