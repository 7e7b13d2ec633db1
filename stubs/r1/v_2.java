// Stand-in for media3's MediaItem.RequestMetadata (a stand-in): a = the empty request metadata.
package r1;

public final class v_2 {
    public static final v_2 a = new v_2();
}
