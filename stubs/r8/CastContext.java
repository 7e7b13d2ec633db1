// Stand-in for the Cast framework's cast context (no devices; Play services is a local binder).
package r8;

import android.content.Context;

/** The app's one cast context: its service proxy and session manager. */
public final class CastContext {
    public static final v8.Logger logger = new v8.Logger("CastContext");
    public static CastContext instance;
    public final CastContextProxy proxy;
    public final SessionManager sessionManager;

    public CastContext(CastService service) {
        this.proxy = new CastContextProxy(service);
        this.sessionManager = new SessionManager(new SessionManagerProxy(service));
    }

    public static synchronized CastContext getSharedInstance(Context context) {
        b9.Preconditions.checkMainThread("Must be called from the main thread.");
        if (instance == null) {
            instance = new CastContext(new CastService());
        }
        return instance;
    }
}
