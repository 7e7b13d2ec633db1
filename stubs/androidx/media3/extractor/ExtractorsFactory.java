// Stand-in for media3's ExtractorsFactory (a stand-in; nothing is extracted).
package androidx.media3.extractor;

public interface ExtractorsFactory {
}
