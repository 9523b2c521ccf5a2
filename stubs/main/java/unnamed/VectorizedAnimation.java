package unnamed;

/* Stand-in for Compose's VectorizedAnimationSpec as a marker TextFlowLayout implements; compile-only. */
public interface VectorizedAnimation extends VectorizedAnimationSpec {
}
