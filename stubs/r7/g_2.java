// Stand-in for the mobile ads SDK's ad size (an ad network that never fills).
package r7;

/** A banner size; h is the standard 320x50 banner. */
public final class g_2 {
    public static final g_2 h = new g_2();
}
