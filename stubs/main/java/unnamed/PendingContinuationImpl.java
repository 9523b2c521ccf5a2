package unnamed;

import kotlin.coroutines.Continuation;

/* Stand-in for kotlinx.coroutines' CancellableContinuationImpl: it carries a real one. */
public class PendingContinuationImpl implements ResumableContinuation {
    public final kotlinx.coroutines.CancellableContinuation<Object> continuation;
    public final ExecutionContext context;

    public PendingContinuationImpl(kotlinx.coroutines.CancellableContinuation<Object> continuation) {
        this.continuation = continuation;
        this.context = new WrappedCoroutineContext(continuation.getContext());
    }

    @Override
    public void resumeWith(Object result) {
        ((Continuation<Object>) continuation).resumeWith(UnitValue.toKotlin(result));
    }

    @Override
    public boolean cancel(Throwable cause) {
        return continuation.cancel(cause);
    }

    @Override
    public void completeResume(Object token) {
        continuation.completeResume(token);
    }

    @Override
    public ExecutionContext getContext() {
        return context;
    }

    /**
     * Throws, where kotlinx.coroutines registers the segment for cleanup on cancellation.
     */
    @Override
    public void invokeOnCancellation(WaitSegment segment, int index) {
        throw new UnsupportedOperationException("segments belong to kotlinx.coroutines' own channels");
    }

    /**
     * Throws, where kotlinx.coroutines resumes an active continuation and returns a token, else
     * null.
     */
    @Override
    public ResumeToken tryResume(Object value, CancellationHandler onCancellation) {
        throw new UnsupportedOperationException("tryResume belongs to kotlinx.coroutines' own channels");
    }
}
