// Stand-in for the Cast framework's session manager binder proxy.
package r8;

import android.os.IBinder;

import com.google.android.gms.internal.ads.bd;

/** Proxy of the session manager service; calls 2 add and 3 remove a listener, 4 gets the current session. */
public final class y_2 extends bd {
    public y_2(IBinder remote) {
        super(remote, n_2.SESSIONS, 2);
    }
}
