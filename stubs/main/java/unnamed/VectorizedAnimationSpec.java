package unnamed;

/* Stand-in for Compose animation's VectorizedAnimationSpec; every VectorizedAnimation is one. */
public interface VectorizedAnimationSpec {
}
