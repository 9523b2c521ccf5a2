package unnamed;

/* Stand-in for Compose's throwIllegalArgumentException, merged into this package by the minifier as lb0. */
public final class lb0 {
    private lb0() {
    }

    public static void a(String message) {
        throw new IllegalArgumentException(message);
    }
}
