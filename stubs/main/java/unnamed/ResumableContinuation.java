package unnamed;

/* Stand-in for kotlinx.coroutines.CancellableContinuation. */
public interface ResumableContinuation {
    boolean cancel(Throwable cause);

    void completeResume(Object token);

    ExecutionContext getContext();

    void invokeOnCancellation(WaitSegment segment, int index);

    void resumeWith(Object result);

    ResumeToken tryResume(Object value, CancellationHandler onCancellation);
}
