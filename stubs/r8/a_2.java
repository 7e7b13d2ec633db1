// Stand-in for the Cast framework's registry of media route buttons.
package r8;

import androidx.mediarouter.app.MediaRouteButton;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/** The route buttons the app set up, held weakly; b guards a. */
public final class a_2 {
    public static final ArrayList<WeakReference<MediaRouteButton>> a = new ArrayList<>();
    public static final Object b = new Object();
}
