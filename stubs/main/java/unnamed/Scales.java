package unnamed;

/* Stand-in for Compose's ContentScale constants. */
public final class Scales {
    public static final Object fillBounds = "FillBounds";

    private Scales() {
    }
}
