/* Stand-in for Kotlin's Double.roundToLong. */
package unnamed;

import kotlin.math.MathKt;

public final class RoundUtils {
    private RoundUtils() {
    }

    public static long roundToLong(double value) {
        return MathKt.roundToLong(value);
    }
}
