// Stand-in for the Cast framework's session manager listener.
package com.google.android.gms.cast.framework;

/** Told when a cast session starts or ends. */
public interface SessionManagerListener {
    void onSessionStarted(CastSession session, String sessionId);

    void onSessionEnded(CastSession session, int error);
}
