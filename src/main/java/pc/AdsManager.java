package pc;

import android.app.Activity;
import android.support.v4.media.session.y_2;
import android.util.Log;

import callbacks.ActivityResultSink;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdRequestBuilder;

/**
 * The app's one ad manager: keeps the provider and its unit ids, asks the ad network for the
 * interstitial, and runs the interstitial step.
 */
public final class AdsManager implements InterstitialAd.LoadCallback {
    public static AdsManager instance;
    /** A y_2 of (provider name, banner id, interstitial id), or null before init. */
    public Object provider;
    /** The interstitial the network delivered and nothing has shown yet, or null. */
    public InterstitialAd interstitial;

    public static synchronized AdsManager getInstance() {
        if (instance == null) {
            instance = new AdsManager();
        }
        return instance;
    }

    public final void init(Activity activity, String provider, String bannerId, String interstitialId) {
        this.provider = new y_2(provider, bannerId, interstitialId);
        InterstitialAd.load(activity, interstitialId, new AdRequest(new AdRequestBuilder(7)), this);
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        this.interstitial = ad;
    }

    /** A failed load leaves an ad delivered before it in place. */
    @Override
    public final void onAdFailedToLoad(String error) {
        Log.d("AdsManager", "Interstitial not loaded: " + error);
    }

    /** Shows the delivered interstitial and goes on when it closes; with none, goes on at once. */
    public final void showInterstitial(Activity activity, ActivityResultSink callback) {
        InterstitialAd ad = this.interstitial;
        if (ad == null) {
            callback.onResult();
            return;
        }
        // An ad is shown once.
        this.interstitial = null;
        ad.show(activity, callback::onResult);
    }
}
