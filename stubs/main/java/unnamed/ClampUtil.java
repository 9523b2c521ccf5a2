package unnamed;

import kotlin.ranges.RangesKt;

/* Stand-in for Kotlin's coerceIn. */
public final class ClampUtil {
    private ClampUtil() {
    }

    public static float clamp(float value, float min, float max) {
        return RangesKt.coerceIn(value, min, max);
    }
}
