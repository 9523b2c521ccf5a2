package unnamed;

/* Stand-in for kotlinx.coroutines' internal Waiter (renamed SlotWaiter); its invokeOnCancellation is on ResumableContinuation. */
public interface SlotWaiter {
}
