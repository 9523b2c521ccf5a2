package unnamed;

/* Stand-in for Kotlin's map helpers (MapsKt.mapCapacity), merged into this package by the minifier. */
public final class MapUtils {
    private MapUtils() {
    }

    /** Initial HashMap capacity that holds expectedSize entries without a resize. */
    public static int mapCapacity(int expectedSize) {
        if (expectedSize < 0) {
            return expectedSize;
        }
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        if (expectedSize < (1 << 30)) {
            return (int) ((float) expectedSize / 0.75f + 1.0f);
        }
        return Integer.MAX_VALUE;
    }
}
