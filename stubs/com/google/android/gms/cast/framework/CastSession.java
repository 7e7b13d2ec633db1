// Stand-in for the Cast framework's cast session (no devices, so no session ever starts).
package com.google.android.gms.cast.framework;

import android.os.Binder;

/** A session with a cast device, handed over the session manager's binder. */
public abstract class CastSession extends Binder {
    /** Whether the session is connected. */
    public abstract boolean isConnected();
}
