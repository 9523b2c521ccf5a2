package unnamed;

/* Stand-in for Compose animation's AnimationSpec: vectorize with a TwoWayConverter; compile-only. */
public interface AnimationSpec {
    VectorizedAnimationSpec vectorize(BidirectionalConverter converter);
}
