package unnamed;

/* Stand-in for kotlinx.coroutines' CancellableContinuationImpl. */
public class PendingContinuation extends PendingContinuationImpl {
    public PendingContinuation(kotlinx.coroutines.CancellableContinuation<Object> continuation) {
        super(continuation);
    }
}
