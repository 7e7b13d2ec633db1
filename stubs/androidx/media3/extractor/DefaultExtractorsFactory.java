// Stand-in for media3's default extractors factory (a stand-in): INSTANCE is the shared instance.
package androidx.media3.extractor;

public final class DefaultExtractorsFactory implements ExtractorsFactory {
    public static final DefaultExtractorsFactory INSTANCE = new DefaultExtractorsFactory();
}
