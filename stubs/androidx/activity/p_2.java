// Stand-in for the androidx activity back-invoked callback (a stand-in, not the library's code).
package androidx.activity;

import android.window.OnBackInvokedCallback;

/** Runs its action when the platform dispatches a back gesture to it. */
public final class p_2 implements OnBackInvokedCallback {
    public final Runnable a;

    public p_2(Runnable onBack) {
        this.a = onBack;
    }

    @Override
    public void onBackInvoked() {
        a.run();
    }
}
