package unnamed;

/* Stand-in for the compose view's shared context: it hands out the window recomposer. */
public class HostViewContext {
    public final RecomposeRunner recomposer;
    public int users;

    public HostViewContext(RecomposeRunner recomposer) {
        this.recomposer = recomposer;
    }

    public final void increment() {
        users++;
    }

    public final CompositionParent parentComposition() {
        return recomposer;
    }
}
