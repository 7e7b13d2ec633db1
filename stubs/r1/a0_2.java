// Stand-in for media3's MediaMetadata (a stand-in): B = the empty metadata.
package r1;

public final class a0_2 {
    public static final a0_2 B = new a0_2();
}
