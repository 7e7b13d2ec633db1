// Stand-in for media3's Assertions (a stand-in).
package u1;

public final class a_2 {
    public static void j(boolean state) {
        if (!state) throw new IllegalStateException();
    }
}
