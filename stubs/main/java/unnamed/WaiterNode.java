package unnamed;

/* Stand-in for AbstractFuture's Waiter. */
public final class WaiterNode {
    public WaiterNode next;
    public Thread thread;
}
