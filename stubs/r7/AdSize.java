// Stand-in for the mobile ads SDK's ad size (an ad network that never fills).
package r7;

/** A banner size; BANNER is the standard 320x50 banner. */
public final class AdSize {
    public static final AdSize BANNER = new AdSize();
}
