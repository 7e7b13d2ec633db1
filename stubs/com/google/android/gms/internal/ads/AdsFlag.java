// Stand-in for an ads SDK flag definition.
package com.google.android.gms.internal.ads;

import adsinit.AdsClientRegistry;

/** A named ads flag with its default; two of them choose the background initialization executors. */
public final class AdsFlag {
    public static final AdsFlag initOnBgThread = new AdsFlag("init_on_bg_thread", false);
    public static final AdsFlag initOnSingleBgThread = new AdsFlag("init_on_single_bg_thread", false);
    public final String name;
    public final Object defaultValue;

    public AdsFlag(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public Object get() {
        return AdsClientRegistry.instance.flags.getValue(this);
    }
}
