// Stand-in for Play services' cast feature-usage recorder (nothing is sent anywhere).
package com.google.android.gms.internal.cast;

import java.util.EnumSet;

/** Records which cast features the app used. */
public final class y1_2 {
    public static final EnumSet<z0_2> used = EnumSet.noneOf(z0_2.class);

    public static synchronized void a(z0_2 feature) {
        used.add(feature);
    }
}
