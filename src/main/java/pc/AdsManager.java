package pc;

import android.app.Activity;
import android.support.v4.media.session.y_2;
import android.text.TextUtils;
import android.util.Log;

import callbacks.ActivityResultSink;

import r7.InterstitialAd;
import r7.InterstitialLoadCallback;
import r7.e;
import r7.f_2;

/**
 * The app's one ad manager: keeps the provider and its unit ids, loads an interstitial and shows it,
 * handing on to the caller's sink when the ad is closed or when there is none to show.
 */
public final class AdsManager implements InterstitialLoadCallback {
    public static AdsManager instance;
    /** A y_2 of (provider name, banner id, interstitial id), or null before init. */
    public Object provider;
    public InterstitialAd interstitial;

    public static synchronized AdsManager getInstance() {
        if (instance == null) {
            instance = new AdsManager();
        }
        return instance;
    }

    public final void init(Activity activity, String provider, String bannerId, String interstitialId) {
        this.provider = new y_2(provider, bannerId, interstitialId);
        this.interstitial = null;
        if (!TextUtils.isEmpty(interstitialId)) {
            InterstitialAd.load(activity, interstitialId, new f_2(new e(7)), this);
        }
    }

    public final void showInterstitial(Activity activity, ActivityResultSink callback) {
        InterstitialAd ad = this.interstitial;
        if (ad == null) {
            callback.onResult();
            return;
        }
        // An interstitial is shown once; the next one is loaded while this one is on screen.
        this.interstitial = null;
        ad.show(activity, callback::onResult);
        y_2 ids = (y_2) this.provider;
        InterstitialAd.load(activity, (String) ids.C, new f_2(new e(7)), this);
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        this.interstitial = ad;
    }

    @Override
    public final void onAdFailedToLoad(int code) {
        Log.d("AdsManager", "Interstitial not loaded, code " + code);
    }
}
