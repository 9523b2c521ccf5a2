package unnamed;

/* Stand-in for Compose's ContentScale constants (renamed Scales). */
public final class Scales {
    public static final Object fillBounds = "FillBounds";

    private Scales() {
    }
}
