package unnamed;

/* Stand-in for Compose animation's AnimationSpec: vectorize (a) with a TwoWayConverter; compile-only. */
public interface AnimationSpec {
    VectorizedAnimationSpec vectorize(BidirectionalConverter converter);
}
