// Stand-in for the Cast framework's session manager binder proxy.
package com.google.android.gms.cast.framework;

import android.os.IBinder;

import com.google.android.gms.internal.ads.BaseProxy;

/** Proxy of the session manager service; calls 2 add and 3 remove a listener, 4 gets the current session. */
public final class SessionManagerProxy extends BaseProxy {
    public SessionManagerProxy(IBinder remote) {
        super(remote, CastService.SESSIONS, 2);
    }
}
