package unnamed;

/*
 * Stand-in for Compose's animation-spec interfaces as TextFlowLayout implements them (vectorized
 * spec, decay spec, per-component specs); compile-only: no job runs an animation spec.
 */
public interface FloatSpecSource {
    boolean isFixed();

    long computeDuration(AnimationVector initialValue, AnimationVector initialVelocity, AnimationVector targetValue);

    long durationForDistance(float distance);

    float getInitialVelocity();

    float computeDistance(float value, float velocity);

    AnimationVector getValueAtTime(long playTime, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity);

    FloatAnimationSpec get(int index);

    AnimationVector getTangentAtTime(long playTime, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity);

    AnimationVector computeAccelerationAt(AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity);

    float getVelocityAtTime(float distance, long timeNanos);

    float getVelocityAtPosition(float progress, float index, long time);
}
