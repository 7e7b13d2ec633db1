// Stand-in for the mobile ads SDK's base banner view (an ad network that never fills).
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

/** A plain banner view: keeps its unit id and size; the network has no ad for it, so it stays empty. */
public class BaseAdView extends FrameLayout {
    public String adUnitId;
    public AdSize adSize;

    public BaseAdView(Context context) {
        super(context);
    }

    public final void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public final void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    /** Loads an ad for the request. */
    public final void loadAd(AdRequest request) {
        Log.d("Ads", "No fill for banner " + adUnitId);
    }
}
