package unnamed;

/* Stand-in for AbstractFuture's Waiter (renamed WaiterNode). */
public final class WaiterNode {
    public WaiterNode next;
    public Thread thread;
}
