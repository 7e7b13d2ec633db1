// Stand-in for the ads SDK's precondition helper.
package checks;

/** Precondition checks. */
public final class Checks {
    public static void checkState(String message, boolean expression) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }
}
