// Stand-in for the mobile ads SDK's ad request builder (an ad network that never fills).
package com.google.android.gms.ads;

/** Ad request builder; kind 7 is the only one the app builds. */
public final class AdRequestBuilder {
    public AdRequestBuilder(int kind) {
    }
}
