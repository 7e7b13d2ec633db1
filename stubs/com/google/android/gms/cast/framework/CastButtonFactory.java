// Stand-in for the Cast framework's registry of media route buttons.
package com.google.android.gms.cast.framework;

import androidx.mediarouter.app.MediaRouteButton;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/** The route buttons the app set up, held weakly and guarded by lock. */
public final class CastButtonFactory {
    public static final ArrayList<WeakReference<MediaRouteButton>> mediaRouteButtons = new ArrayList<>();
    public static final Object lock = new Object();
}
