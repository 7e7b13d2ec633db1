// Stand-in for media3's MediaMetadata (a stand-in): B = the empty metadata.
package r1;

public final class MediaMetadata {
    public static final MediaMetadata EMPTY = new MediaMetadata();
}
