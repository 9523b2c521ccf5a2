package unnamed;

/* Stand-in for the compose view's frame-end callback holder; it only keeps its clock (no drawing). */
public final class FrameEndScheduler {
    public final CompositionParent clock;

    public FrameEndScheduler(CompositionParent clock) {
        this.clock = clock;
    }
}
