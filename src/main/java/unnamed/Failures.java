/*
 * Helpers that always throw, either IllegalArgumentException or IllegalStateException, carrying
 * the given message.
 */
package unnamed;

public abstract class Failures {
    public static final void failArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static final void failState(String message) {
        throw new IllegalStateException(message);
    }
}
