/*
 * Adapts back-navigation callbacks to the platform API. toBackCallback casts any object to
 * OnBackInvokedCallback and throws ClassCastException otherwise. registerBackCallback registers a
 * callback on a dispatcher at overlay priority.
 */
package app.media;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.activity.BackInvokedCallback;

public abstract class BackInvokeHelper {

    public static OnBackInvokedCallback toBackCallback(Object cb) { return (OnBackInvokedCallback) cb; }

    public static void registerBackCallback(OnBackInvokedDispatcher disp, BackInvokedCallback callback) {
        disp.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, callback);
    }
}
