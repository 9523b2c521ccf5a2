package unnamed;

/* Stand-in for Compose's FloatAnimationSpec, the type of one component's spec; compile-only. */
public interface FloatAnimationSpec {
}
