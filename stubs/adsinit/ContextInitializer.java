// Stand-in for an ads SDK helper made from the application context.
package adsinit;

import android.content.Context;

/** Holds the application context. */
public final class ContextInitializer {
    public final Context context;

    public ContextInitializer(Context context) {
        this.context = context.getApplicationContext();
    }
}
