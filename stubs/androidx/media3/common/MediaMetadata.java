// Stand-in for media3's MediaMetadata (a stand-in): EMPTY is the empty metadata.
package androidx.media3.common;

public final class MediaMetadata {
    public static final MediaMetadata EMPTY = new MediaMetadata();
}
