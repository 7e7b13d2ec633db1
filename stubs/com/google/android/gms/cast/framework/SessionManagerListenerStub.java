// Stand-in for the Cast framework's session manager listener stub.
package com.google.android.gms.cast.framework;

import android.os.Binder;

/** Carries a SessionManagerListener over the session manager's binder. */
public final class SessionManagerListenerStub extends Binder {
    public final SessionManagerListener listener;

    public SessionManagerListenerStub(SessionManagerListener listener) {
        this.listener = listener;
    }
}
