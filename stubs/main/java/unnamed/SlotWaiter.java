package unnamed;

/* Stand-in for kotlinx.coroutines' internal Waiter; its invokeOnCancellation is on ResumableContinuation. */
public interface SlotWaiter {
}
