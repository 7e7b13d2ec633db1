// Stand-in for the ads SDK's flag registry.
package com.google.android.gms.internal.ads;

import android.content.Context;

import adsinit.AdsClientRegistry;

/** Loads the ads flags; bgInitAllowed allows background initialization. */
public final class AdsFlags {
    public static final AdsFlag bgInitAllowed = new AdsFlag("bg_init_allowed", false);

    public static void initialize(Context context) {
        AdsClientRegistry.instance.flags.load(context);
    }
}
