package unnamed;

import kotlin.math.MathKt;

/* Stand-in for Kotlin's Double.roundToLong. */
public final class DoubleRounding {
    private DoubleRounding() {
    }

    public static long roundToLong(double value) {
        return MathKt.roundToLong(value);
    }
}
