package unnamed;

/* Stand-in for Compose's fling deceleration constant, ln(0.78) / ln(0.9); compile-only. */
public final class FlingConstants {
    public static final double decelerationRate = Math.log(0.78) / Math.log(0.9);

    private FlingConstants() {
    }
}
