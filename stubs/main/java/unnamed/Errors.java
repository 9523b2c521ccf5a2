
/* Stand-in for Kotlin's failure helpers (require, check, error, when-exhaustiveness). */
package unnamed;

import kotlin.NoWhenBranchMatchedException;

public final class Errors {
    public final byte kind;

    /** The minifier also merged a kind-tagged lambda class under this name (an Arrangement alignment). */
    public Errors(byte kind) {
        this.kind = kind;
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

    public static void noSuchElement() {
        throw new java.util.NoSuchElementException();
    }

    public static void noBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }

    /** check() failure. */
    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    /** error(message) */
    public static void error(String message) {
        throw new IllegalStateException(message);
    }

    /** require() failure. */
    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /** An index outside its range (String.substring's check). */
    public static void indexOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }
}
