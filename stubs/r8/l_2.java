// Stand-in for the Cast framework's cast context binder proxy.
package r8;

import android.os.IBinder;

import com.google.android.gms.internal.ads.bd;

/** Proxy of the cast context service; call 1 is getMergedSelectorAsBundle. */
public final class l_2 extends bd {
    public l_2(IBinder remote) {
        super(remote, n_2.CONTEXT, 1);
    }
}
