// Stand-in for the ads SDK's flag registry.
package com.google.android.gms.internal.ads;

import android.content.Context;

import adsinit.AdsClientRegistry;

/** Loads the ads flags; Kb allows background initialization. */
public final class gh {
    public static final ii Kb = new ii("bg_init_allowed", false);

    public static void a(Context context) {
        AdsClientRegistry.instance.flags.load(context);
    }
}
