package unnamed;

/* Stand-in for MutexImpl's release-on-cancel handler: the mutex and the waiter it releases. */
public final class OwnerReleaseHandler extends CancellationHandler {
    public final CollectorState state;
    public final DelegatingCollector waiter;

    public OwnerReleaseHandler(CollectorState state, DelegatingCollector waiter) {
        this.state = state;
        this.waiter = waiter;
    }
}
