// Stand-in for the Material theme-attribute helper (a stand-in, not the library's code).
package themes;

import android.content.Context;
import android.util.TypedValue;

/** Reads attributes from a context's theme. */
public final class ThemeAttributes {
    public static boolean resolveBoolean(Context context, int attr, boolean defaultValue) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true) || value.type != TypedValue.TYPE_INT_BOOLEAN) {
            return defaultValue;
        }
        return value.data != 0;
    }
}
