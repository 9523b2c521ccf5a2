package unnamed;

/* Stand-in for Compose's Color.Companion constants. */
public final class ColorValues {
    public static final long BLACK = Colors.black;

    private ColorValues() {
    }
}
