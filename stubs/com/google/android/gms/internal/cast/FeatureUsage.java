// Stand-in for Play services' cast feature-usage recorder (nothing is sent anywhere).
package com.google.android.gms.internal.cast;

import java.util.EnumSet;

/** Records which cast features the app used. */
public final class FeatureUsage {
    public static final EnumSet<CastFeature> used = EnumSet.noneOf(CastFeature.class);

    public static synchronized void record(CastFeature feature) {
        used.add(feature);
    }
}
