// Stand-in for the mobile ads SDK's ad request (an ad network that never fills).
package r7;

/** An ad request, built from its builder. */
public final class AdRequest {
    public AdRequest(AdRequestBuilder builder) {
    }
}
