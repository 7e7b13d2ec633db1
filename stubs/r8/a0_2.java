// Stand-in for the Cast framework's session manager listener stub.
package r8;

import android.os.Binder;

/** Carries a SessionManagerListener over the session manager's binder. */
public final class a0_2 extends Binder {
    public final SessionManagerListener a;

    public a0_2(SessionManagerListener listener) {
        this.a = listener;
    }
}
