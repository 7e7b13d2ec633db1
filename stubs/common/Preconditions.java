// Stand-in for the Play services argument checks (a stand-in, not the library's code).
package common;

import android.text.TextUtils;

/** Argument checks. */
public final class Preconditions {
    public static String checkNotEmpty(String value) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }
}
