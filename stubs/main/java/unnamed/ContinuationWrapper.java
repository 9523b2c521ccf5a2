package unnamed;

/* Stand-in for a continuation that hands its results to the one it wraps. */
public class ContinuationWrapper implements ContinuationTarget {
    public final ContinuationTarget continuation;

    public ContinuationWrapper(ContinuationTarget continuation) {
        this.continuation = continuation;
    }

    @Override
    public kotlin.coroutines.CoroutineContext getContext() {
        return continuation.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        continuation.resumeWith(result);
    }
}
