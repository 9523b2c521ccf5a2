package unnamed;

/* Stand-in for a future's listener/waiter marker (AbstractFuture internals, renamed WaiterState). */
public final class WaiterState {
    public static final WaiterState cleared = new WaiterState();
}
