// Stand-in for an ads SDK flag definition.
package com.google.android.gms.internal.ads;

import adsinit.AdsClientRegistry;

/** A named ads flag with its default; a and b choose the background initialization executors. */
public final class ii {
    public static final ii a = new ii("init_on_bg_thread", false);
    public static final ii b = new ii("init_on_single_bg_thread", false);
    public final String name;
    public final Object defaultValue;

    public ii(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public Object n() {
        return AdsClientRegistry.instance.flags.getValue(this);
    }
}
