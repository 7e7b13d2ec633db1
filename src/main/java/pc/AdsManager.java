package pc;

import android.app.Activity;
import android.support.v4.media.session.y_2;

import callbacks.ActivityResultSink;

/**
 * The app's one ad manager: keeps the provider and its unit ids, and runs the interstitial step.
 */
public final class AdsManager {
    public static AdsManager instance;
    /** A y_2 of (provider name, banner id, interstitial id), or null before init. */
    public Object provider;

    public static synchronized AdsManager getInstance() {
        if (instance == null) {
            instance = new AdsManager();
        }
        return instance;
    }

    public final void init(Activity activity, String provider, String bannerId, String interstitialId) {
        this.provider = new y_2(provider, bannerId, interstitialId);
    }

    /** The ad network never fills, so there is no interstitial to show and the caller goes on at once. */
    public final void showInterstitial(Activity activity, ActivityResultSink callback) {
        callback.onResult();
    }
}
