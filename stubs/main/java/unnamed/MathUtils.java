package unnamed;

import kotlin.ranges.RangesKt;

/* Stand-in for Kotlin's coerceIn, merged into this package by the minifier. */
public final class MathUtils {
    private MathUtils() {
    }

    public static int clamp(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static int clampInt(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static float clamp(float value, float min, float max) {
        return RangesKt.coerceIn(value, min, max);
    }

    /** coerceIn for a Float (minified name h). */
    public static float h(float value, float min, float max) {
        return RangesKt.coerceIn(value, min, max);
    }

    /** coerceIn for an Int (minified name i). */
    public static int i(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }
}
