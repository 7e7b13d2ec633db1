// Stand-in for the encoder library's encoding exception (a stand-in).
package app.errors;

public final class EncodeFailure extends RuntimeException {
    public EncodeFailure(String message) {
        super(message);
    }
}
