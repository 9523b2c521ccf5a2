package unnamed;

/*
 * Stand-in for Compose's FlingCalculator (the platform scroller's spline fling); compile-only:
 * coefficient is the friction, referenceValue the physical coefficient.
 */
public final class FlingSpline {
    public final float coefficient;
    public final float referenceValue;

    public FlingSpline(FlingConfig config, FlingOptions options) {
        this.coefficient = config.friction;
        // Gravity in inches per second squared at 160 dots per inch, times 0.84.
        this.referenceValue = 9.80665f * 39.37f * 160.0f * 0.84f;
    }

    public double logDistance(float velocity) {
        return Math.log(0.35 * Math.abs(velocity) / (coefficient * referenceValue));
    }

    public FlingInfo getFlingInfo(float velocity) {
        double spline = logDistance(velocity);
        double rate = FlingConstants.decelerationRate;
        float distance = (float) (coefficient * referenceValue * Math.exp(rate / (rate - 1.0) * spline));
        long duration = (long) (Math.exp(spline / (rate - 1.0)) * 1000.0);
        return new FlingInfo(velocity, distance, duration);
    }
}
