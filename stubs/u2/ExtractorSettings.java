// Stand-in for media3's default extractor settings (a stand-in): z = the flags.
package u2;

public final class ExtractorSettings {
    public int flags;
}
