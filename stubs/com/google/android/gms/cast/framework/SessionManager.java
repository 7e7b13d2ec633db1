// Stand-in for the Cast framework's session manager.
package com.google.android.gms.cast.framework;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.cast.ParcelHelper;

import com.google.android.gms.common.internal.Preconditions;

import com.google.android.gms.cast.internal.Logger;

/** Adds session listeners and reads the current session through the session manager's binder. */
public final class SessionManager {
    public static final Logger logger = new Logger("SessionManager");
    public final SessionManagerProxy proxy;

    public SessionManager(SessionManagerProxy proxy) {
        this.proxy = proxy;
    }

    /**
     * Unlike the Cast SDK, which also takes a session class and rejects a null listener, this stub
     * takes only the listener and adds a null one to the service's list.
     */
    public final void addSessionManagerListener(SessionManagerListener listener) {
        Preconditions.checkMainThread("Must be called from the main thread.");
        try {
            Parcel parcel = proxy.obtainAndWriteInterfaceToken();
            ParcelHelper.writeStrongBinder(parcel, new SessionManagerListenerStub(listener));
            proxy.transactAndReadExceptionReturnVoid(parcel, 2);
        } catch (RemoteException e) {
            logger.warn(e, "Unable to call %s on %s.", "addSessionManagerListener", SessionManagerProxy.class.getSimpleName());
        }
    }

    /** The current cast session, or null. */
    public final CastSession getCurrentCastSession() {
        Preconditions.checkMainThread("Must be called from the main thread.");
        try {
            Parcel reply = proxy.transactAndReadException(proxy.obtainAndWriteInterfaceToken(), 4);
            // The Cast SDK gives null for a session that is not a CastSession, but here the cast
            // throws.
            CastSession session = (CastSession) reply.readStrongBinder();
            reply.recycle();
            return session;
        } catch (RemoteException e) {
            logger.warn(e, "Unable to call %s on %s.", "getCurrentSession", SessionManagerProxy.class.getSimpleName());
            return null;
        }
    }
}
