// Stand-in for the mobile ads SDK's base banner view (an ad network that never fills).
package r7;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

/** A plain banner view: keeps its unit id and size; the network has no ad for it, so it stays empty. */
public class j_2 extends FrameLayout {
    public String adUnitId;
    public g_2 adSize;

    public j_2(Context context) {
        super(context);
    }

    public final void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public final void setAdSize(g_2 adSize) {
        this.adSize = adSize;
    }

    /** Loads an ad for the request. */
    public final void a(f_2 request) {
        Log.d("Ads", "No fill for banner " + adUnitId);
    }
}
