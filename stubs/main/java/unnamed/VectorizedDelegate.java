package unnamed;

/*
 * Stand-in for Compose's VectorizedFloatAnimationSpec wrapper; compile-only, in its plainest form:
 * it takes no time and stands at the target.
 */
public final class VectorizedDelegate {
    public final VectorizedAnimation animation;

    public VectorizedDelegate(VectorizedAnimation animation) {
        this.animation = animation;
    }

    public long computeDuration(AnimationVector initialValue, AnimationVector initialVelocity, AnimationVector targetValue) {
        return 0L;
    }

    public AnimationVector getValueAtTime(long playTime, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        return targetValue;
    }

    /**
     * Velocity and acceleration are zero vectors sized like the target, where Compose computes
     * them from the animation.
     */
    public AnimationVector getTangentAtTime(long playTime, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        return new AnimationVector(new float[targetValue.size()]);
    }

    public AnimationVector computeAccelerationAt(AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        return new AnimationVector(new float[targetValue.size()]);
    }
}
