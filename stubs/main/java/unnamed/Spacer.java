package unnamed;

/* Stand-in for Compose's packed Velocity accessors (two floats in a long); compile-only. */
public final class Spacer {
    private Spacer() {
    }

    public static float getX(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    public static float getY(long packed) {
        return Float.intBitsToFloat((int) packed);
    }

    public static String toDisplayString(long packed) {
        return "(" + getX(packed) + ", " + getY(packed) + ") px/sec";
    }
}
