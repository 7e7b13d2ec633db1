// Stand-in for media3's default extractors factory (a stand-in): a = the shared instance.
package d2;

public final class j_2 implements h {
    public static final j_2 a = new j_2();
}
