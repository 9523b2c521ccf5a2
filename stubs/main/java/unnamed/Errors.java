/* Stand-in for Kotlin's failure helpers (require, when-exhaustiveness), merged into this package by the minifier. */
package unnamed;

import kotlin.NoWhenBranchMatchedException;

public final class Errors {
    private Errors() {
    }

    /** A failed require(): throws IllegalArgumentException with the message. */
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    /** A when over a sealed type that met none of its cases. */
    public static void fail() {
        throw new NoWhenBranchMatchedException();
    }

    /** A when with no matching branch. */
    public static void unexpected() {
        throw new NoWhenBranchMatchedException();
    }
}
