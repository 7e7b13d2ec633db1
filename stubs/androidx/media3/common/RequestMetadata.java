// Stand-in for media3's MediaItem.RequestMetadata (a stand-in): EMPTY is the empty request metadata.
package androidx.media3.common;

public final class RequestMetadata {
    public static final RequestMetadata EMPTY = new RequestMetadata();
}
