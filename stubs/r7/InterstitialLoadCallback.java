// Stand-in for the mobile ads SDK's interstitial load callback (an ad network that never fills).
package r7;

/** Told whether an interstitial was loaded. */
public interface InterstitialLoadCallback {
    void onAdLoaded(InterstitialAd ad);

    void onAdFailedToLoad(int code);
}
