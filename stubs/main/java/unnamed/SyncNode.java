package unnamed;

/* Stand-in for AbstractFuture's state: its result, value and waiters. */
public final class SyncNode {
    public WaiterState result;
    public Object value;
    public WaiterNode tail;
}
