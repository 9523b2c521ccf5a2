package unnamed;

/* Stand-in for Compose animation's VectorizedFloatAnimationSpec (minified fd) over a FloatAnimationSpec; compile-only. */
public final class fd implements VectorizedAnimation {
    public final FloatEasing anims;

    public fd(FloatEasing anims) {
        this.anims = anims;
    }
}
