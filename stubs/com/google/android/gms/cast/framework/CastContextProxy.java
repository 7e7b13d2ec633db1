// Stand-in for the Cast framework's cast context binder proxy.
package com.google.android.gms.cast.framework;

import android.os.IBinder;

import com.google.android.gms.internal.ads.BaseProxy;

/** Proxy of the cast context service; call 1 is getMergedSelectorAsBundle. */
public final class CastContextProxy extends BaseProxy {
    public CastContextProxy(IBinder remote) {
        super(remote, CastService.CONTEXT, 1);
    }
}
