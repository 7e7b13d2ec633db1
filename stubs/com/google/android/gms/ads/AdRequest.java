// Stand-in for the mobile ads SDK's ad request (an ad network that never fills).
package com.google.android.gms.ads;

/** An ad request, built from its builder. */
public final class AdRequest {
    public AdRequest(AdRequestBuilder builder) {
    }
}
