// Stand-in for a small library holder of three values (an upload request, an ad provider, a
// store holder), read as A, B and C.
package android.support.v4.media.session;

public class y_2 {
    public final Object A;
    public final Object B;
    public final Object C;

    public y_2(Object A, Object B, Object C) {
        this.A = A;
        this.B = B;
        this.C = C;
    }

    /** Work scheduler stand-in: records (target, attempt, force) in the list held as A. */
    public void A(Object target, int attempt, boolean force) {
        ((java.util.List<Object>) this.A).add(new y_2(target, attempt, force));
    }
}
