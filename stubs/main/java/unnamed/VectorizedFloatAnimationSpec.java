package unnamed;

/* Stand-in for Compose animation's VectorizedFloatAnimationSpec over a FloatAnimationSpec; compile-only. */
public final class VectorizedFloatAnimationSpec implements VectorizedAnimation {
    public final FloatEasing anims;

    public VectorizedFloatAnimationSpec(FloatEasing anims) {
        this.anims = anims;
    }
}
