package unnamed;

import kotlin.math.MathKt;

/* Stand-in for Kotlin's Double.roundToLong, merged into this package by the minifier as ln0. */
public final class ln0 {
    private ln0() {
    }

    public static long P(double value) {
        return MathKt.roundToLong(value);
    }
}
