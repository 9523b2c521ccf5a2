package unnamed;

/* Stand-in for Compose's RememberObserverHolder. */
public final class RememberObserverHolder {
    public final RememberObserver a;

    public RememberObserverHolder(RememberObserver observer) {
        this.a = observer;
    }
}
