// Stand-in for media3's MediaItem.LiveConfiguration (a stand-in), built from its builder.
package r1;

public final class t_2 {
    public t_2(c2.t_2 builder) {
    }
}
