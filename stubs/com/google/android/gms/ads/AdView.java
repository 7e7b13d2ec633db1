// Stand-in for the mobile ads SDK's banner view (an ad network that never fills).
package com.google.android.gms.ads;

import android.content.Context;

/** The banner view the app adds to its ad container. */
public final class AdView extends BaseAdView {
    public AdView(Context context) {
        super(context);
    }
}
