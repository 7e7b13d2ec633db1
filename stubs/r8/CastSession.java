// Stand-in for the Cast framework's cast session (no devices, so none starts by itself).
package r8;

import android.os.Binder;

/** A session with a cast device; a Binder so the session manager can hand it over its binder. */
public final class CastSession extends Binder {
    public final String sessionId;
    public boolean connected = true;

    public CastSession(String sessionId) {
        this.sessionId = sessionId;
    }

    /** Whether the session is connected. */
    public final boolean a() {
        return connected;
    }
}
