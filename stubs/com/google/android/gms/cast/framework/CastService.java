// Stand-in for the Cast framework's remote service (Play services): a local Binder with no devices.
package com.google.android.gms.cast.framework;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;

import java.util.ArrayList;

/** The cast context and session manager service: keeps the session listeners; with no devices there is no session. */
public final class CastService extends Binder {
    public static final String CONTEXT = "com.google.android.gms.cast.framework.ICastContext";
    public static final String SESSIONS = "com.google.android.gms.cast.framework.ISessionManager";
    public final ArrayList<SessionManagerListener> listeners = new ArrayList<>();

    @Override
    protected final boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        if (code == 1) {
            data.enforceInterface(CONTEXT);
            ArrayList<String> categories = new ArrayList<>();
            categories.add("android.media.intent.category.REMOTE_PLAYBACK");
            Bundle selector = new Bundle();
            selector.putStringArrayList("controlCategories", categories);
            reply.writeNoException();
            reply.writeInt(1);
            selector.writeToParcel(reply, 0);
            return true;
        }
        data.enforceInterface(SESSIONS);
        if (code == 4) {
            reply.writeNoException();
            reply.writeStrongBinder(null); // the current session: none without devices
            return true;
        }
        SessionManagerListener listener = ((SessionManagerListenerStub) data.readStrongBinder()).listener;
        if (code == 2) {
            listeners.add(listener);
        } else {
            listeners.remove(listener);
        }
        reply.writeNoException();
        return true;
    }
}
