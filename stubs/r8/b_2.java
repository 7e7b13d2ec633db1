// Stand-in for the Cast framework's cast context (no devices; Play services is a local binder).
package r8;

import android.content.Context;

/** The app's one cast context: its service proxy and session manager. */
public final class b_2 {
    public static final v8.b_2 k = new v8.b_2("CastContext");
    public static b_2 instance;
    public final l_2 b;
    public final h c;

    public b_2(n_2 service) {
        this.b = new l_2(service);
        this.c = new h(new y_2(service));
    }

    public static synchronized b_2 a(Context context) {
        b9.y_2.d("Must be called from the main thread.");
        if (instance == null) {
            instance = new b_2(new n_2());
        }
        return instance;
    }
}
