package unnamed;

/* Stand-in for Compose's RememberObserverHolder. */
public final class RememberObserverHolder {
    public final RememberObserver wrapped;

    public RememberObserverHolder(RememberObserver observer) {
        this.wrapped = observer;
    }
}
