// Stand-in for media3's Assertions (a stand-in).
package androidx.media3.common.util;

public final class Assertions {
    public static void checkState(boolean state) {
        if (!state) throw new IllegalStateException();
    }
}
