package unnamed;

/* Stand-in for Compose's FloatSpringSpec (damping ratio, stiffness, visibility threshold); compile-only. */
public final class FloatEasingImpl implements FloatAnimationSpec {
    public final float dampingRatio;
    public final float stiffness;
    public final float visibilityThreshold;

    /**
     * Holds settings only; Compose's FloatSpringSpec also computes spring values and durations.
     */
    public FloatEasingImpl(float dampingRatio, float stiffness, float visibilityThreshold) {
        this.dampingRatio = dampingRatio;
        this.stiffness = stiffness;
        this.visibilityThreshold = visibilityThreshold;
    }

    public FloatEasingImpl(float dampingRatio, float stiffness) {
        this(dampingRatio, stiffness, 0.01f);
    }
}
