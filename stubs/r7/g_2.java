// Stand-in for the mobile ads SDK's ad size (an ad network that never fills).
package r7;

/** A banner size in dp; h is the standard 320x50 banner. */
public final class g_2 {
    public static final g_2 h = new g_2(320, 50);
    public final int width;
    public final int height;

    public g_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
