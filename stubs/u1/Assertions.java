// Stand-in for media3's Assertions (a stand-in).
package u1;

public final class Assertions {
    public static void checkState(boolean state) {
        if (!state) throw new IllegalStateException();
    }
}
