// Stand-in for the Cast framework's session manager.
package r8;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.cast.u_2;

/** Adds session listeners and reads the current session through the session manager's binder. */
public final class h {
    public static final v8.b_2 c = new v8.b_2("SessionManager");
    public final y_2 a;

    public h(y_2 proxy) {
        this.a = proxy;
    }

    public final void a(SessionManagerListener listener) {
        b9.y_2.d("Must be called from the main thread.");
        try {
            Parcel parcel = a.O0();
            u_2.d(parcel, new a0_2(listener));
            a.Z1(parcel, 2);
        } catch (RemoteException e) {
            c.a(e, "Unable to call %s on %s.", "addSessionManagerListener", y_2.class.getSimpleName());
        }
    }

    /** The current cast session, or null. */
    public final CastSession c() {
        b9.y_2.d("Must be called from the main thread.");
        try {
            Parcel reply = a.u1(a.O0(), 4);
            CastSession session = (CastSession) reply.readStrongBinder();
            reply.recycle();
            return session;
        } catch (RemoteException e) {
            c.a(e, "Unable to call %s on %s.", "getCurrentSession", y_2.class.getSimpleName());
            return null;
        }
    }
}
