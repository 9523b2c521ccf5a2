package unnamed;

/* Stand-in for Kotlin's require/check failure helpers. */
public final class Preconditions {
    private Preconditions() {
    }

    public static final void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
