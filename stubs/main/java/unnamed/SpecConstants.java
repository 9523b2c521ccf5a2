package unnamed;

/* Stand-in for a constants holder SharedDefaults initialises with itself; compile-only. */
public final class SpecConstants {
    public static final int DEFAULT_VALUE = 0;

    private SpecConstants() {
    }
}
