package unnamed;

/* Stand-in for Compose animation's VectorizedAnimationSpec under its minified name ew1; every VectorizedAnimation is one. */
public interface ew1 {
}
