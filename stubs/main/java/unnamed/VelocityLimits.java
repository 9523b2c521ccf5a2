package unnamed;

/*
 * Stand-in for Compose's VelocityTracker (one 1D tracker per axis); compile-only, in its plainest
 * form: nothing feeds it, so each axis reports no velocity.
 */
public final class VelocityLimits {
    public final Axis horizontal = new Axis();
    public final Axis vertical = new Axis();

    public static final class Axis {
        /** The tracked velocity, limited to maximum: none without samples. */
        public float clamp(float maximum) {
            return 0.0f;
        }
    }
}
