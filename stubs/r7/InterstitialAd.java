// Stand-in for the mobile ads SDK's interstitial ad (an ad network that never fills).
package r7;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** A full-screen ad. The stand-in network never fills, so a load always fails with NO_FILL. */
public abstract class InterstitialAd {
    public static final int ERROR_CODE_NO_FILL = 3;

    public static void load(Context context, String adUnitId, f_2 request, InterstitialLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(ERROR_CODE_NO_FILL));
    }

    /** Shows the ad over activity and runs onDismissed once it is closed. */
    public abstract void show(Activity activity, Runnable onDismissed);
}
