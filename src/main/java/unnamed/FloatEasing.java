/*
 * Float animation spec described by its duration and by its value and velocity at a play time in
 * nanoseconds. getValueFromRatio evaluates the value at the full duration, and vectorize wraps
 * this spec whatever converter it is given.
 */
package unnamed;

public interface FloatEasing extends AnimationSpec {

    float getValueFromNanos(long playTimeNanos, float initialValue, float targetValue, float initialVelocity);

    float getVelocityFromNanos(long playTimeNanos, float initialValue, float targetValue, float initialVelocity);

    default float getValueFromRatio(float initialValue, float targetValue, float initialVelocity) {

        return getValueFromNanos(
            getDurationNanos(initialValue, targetValue, initialVelocity), initialValue, targetValue, initialVelocity
        );
    }

    @Override
    default VectorizedAnimationSpec vectorize(BidirectionalConverter converter) {

        return new VectorizedFloatAnimationSpec(this);
    }

    long getDurationNanos(float initialValue, float targetValue, float initialVelocity);
}
