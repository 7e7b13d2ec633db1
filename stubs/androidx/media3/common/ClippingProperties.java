// Stand-in for media3's MediaItem.ClippingProperties (a stand-in), built from its builder.
package androidx.media3.common;

import com.google.android.gms.internal.ads.y0_2;

public final class ClippingProperties {
    public ClippingProperties(y0_2 builder) {
    }
}
