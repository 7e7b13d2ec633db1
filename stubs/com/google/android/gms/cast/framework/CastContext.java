// Stand-in for the Cast framework's cast context (no devices; Play services is a local binder).
package com.google.android.gms.cast.framework;

import android.content.Context;

import com.google.android.gms.common.internal.Preconditions;

import com.google.android.gms.cast.internal.Logger;

/** The app's one cast context: its service proxy and session manager. */
public final class CastContext {
    public static final Logger logger = new Logger("CastContext");
    public static CastContext instance;
    public final CastContextProxy proxy;
    public final SessionManager sessionManager;

    public CastContext(CastService service) {
        this.proxy = new CastContextProxy(service);
        this.sessionManager = new SessionManager(new SessionManagerProxy(service));
    }

    public static synchronized CastContext getSharedInstance(Context context) {
        Preconditions.checkMainThread("Must be called from the main thread.");
        if (instance == null) {
            instance = new CastContext(new CastService());
        }
        return instance;
    }
}
