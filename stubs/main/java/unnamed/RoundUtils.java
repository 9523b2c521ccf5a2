/* Stand-in for Kotlin's Double.roundToLong, merged into this package by the minifier. */
package unnamed;

import kotlin.math.MathKt;

public final class RoundUtils {
    private RoundUtils() {
    }

    public static long roundToLong(double value) {
        return MathKt.roundToLong(value);
    }
}
