// Stand-in for media3's default extractor settings (a stand-in): the flags.
package androidx.media3.extractor;

public final class ExtractorSettings {
    public int flags;
}
