// Stand-in for the mobile ads SDK's interstitial ad (an ad network that never fills).
package com.google.android.gms.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

/** A full-screen ad. The network is asked for one by unit id; it has none, so every load reports no fill. */
public abstract class InterstitialAd {
    /** The network's answer to a load. */
    public interface LoadCallback {
        void onAdLoaded(InterstitialAd ad);

        void onAdFailedToLoad(String error);
    }

    public static void load(Context context, String adUnitId, AdRequest request, LoadCallback callback) {
        Log.d("Ads", "No fill for interstitial " + adUnitId);
        callback.onAdFailedToLoad("No fill");
    }

    /** Shows the ad over the activity; onClosed runs when the user closes it. */
    public abstract void show(Activity activity, Runnable onClosed);
}
