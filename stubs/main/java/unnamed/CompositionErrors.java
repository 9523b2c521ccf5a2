/*
 * Always throws IllegalStateException around the message.
 */
package unnamed;

/* Stand-in for Compose's composeImmediateRuntimeError. */
public final class CompositionErrors {
    private CompositionErrors() {
    }

    public static void reportError(String message) {
        throw new IllegalStateException("Compose Runtime internal error. Unexpected or incorrect use of the Compose internal runtime API (" + message + ").");
    }
}
