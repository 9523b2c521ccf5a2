/*
 * An immutable value holding a fling's initial velocity, distance and duration. Equality, hashing
 * and the string form all use all three fields.
 */
package unnamed;

public final class FlingInfo {

    public final float initialVelocity;
    public final float distance;
    public final long duration;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FlingInfo)) {
            return false;
        } else {
            FlingInfo info = (FlingInfo) other;
            // Float.compare treats NaN as equal to NaN and tells 0.0f apart from -0.0f, unlike ==.
            if (Float.compare(this.initialVelocity, info.initialVelocity) != 0) {
                return false;
            } else if (Float.compare(this.distance, info.distance) != 0) {
                return false;
            } else {
                return this.duration == info.duration;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Float.hashCode agrees with the Float.compare equality above for NaN and signed zero.
        int result = Float.hashCode(this.initialVelocity);
        result = ToStringHelper.hashStep(this.distance, result * 31, 31);
        return Long.hashCode(this.duration) + result;
    }

    @Override
    public final String toString() {
        return ToStringHelper.startToString("FlingInfo(initialVelocity=", this.initialVelocity, ", distance=", this.distance, ", duration=")
                .append(this.duration).append(")").toString();
    }

    public FlingInfo(float initialVelocity, float distance, long duration) {
        this.initialVelocity = initialVelocity;
        this.distance = distance;
        this.duration = duration;
    }
}
