// Stand-in for the androidx activity back-invoked callback (a stand-in, not the library's code).
package androidx.activity;

import android.window.OnBackInvokedCallback;

/** Runs its action when the platform dispatches a back gesture to it. */
public final class BackInvokedCallback implements OnBackInvokedCallback {
    public final Runnable onBack;

    public BackInvokedCallback(Runnable onBack) {
        this.onBack = onBack;
    }

    @Override
    public void onBackInvoked() {
        onBack.run();
    }
}
