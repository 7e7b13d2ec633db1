// Stand-in for the mobile ads SDK's ad size (an ad network that never fills).
package com.google.android.gms.ads;

/** A banner size; BANNER is the standard 320x50 banner. */
public final class AdSize {
    public static final AdSize BANNER = new AdSize();
}
