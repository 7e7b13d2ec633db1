// Stand-in for the ads SDK's client registry.
package adsinit;

/** Holds the SDK-wide flag store. */
public final class AdsClientRegistry {
    public static final AdsClientRegistry instance = new AdsClientRegistry();
    public final FlagStore flags = new FlagStore();
}
