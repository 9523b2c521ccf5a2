/*
 * Adapts a PendingContinuationImpl to ResumableContinuation and SlotWaiter by passing each call
 * straight to it, except tryResume. tryResume gives the delegate an OwnerReleaseHandler tied to
 * the shared CollectorState. When the delegate returns a token, it clears that state's OWNER slot.
 */
package unnamed;

public final class DelegatingCollector implements ResumableContinuation, SlotWaiter {
    public final CollectorState holder;
    public final PendingContinuationImpl delegate;

    public DelegatingCollector(CollectorState collectorState, PendingContinuationImpl downstream) {
        holder = collectorState;
        delegate = downstream;
    }

    @Override
    public final void resumeWith(Object result) {
        delegate.resumeWith(result);
    }

    @Override
    public final void invokeOnCancellation(WaitSegment segment, int index) {
        delegate.invokeOnCancellation(segment, index);
    }

    @Override
    public final ExecutionContext getContext() {
        return delegate.context;
    }

    @Override
    public final void completeResume(Object token) {
        delegate.completeResume(token);
    }

    @Override
    public final ResumeToken tryResume(Object value, CancellationHandler onCancellation) {
        // The value must be kotlin.Unit, otherwise this cast throws ClassCastException.
        kotlin.Unit unit = (kotlin.Unit) value;
        CollectorState state = holder;
        OwnerReleaseHandler releaseHandler = new OwnerReleaseHandler(state, this);
        ResumeToken token = delegate.tryResume(unit, releaseHandler);
        // Only a non-null token means the delegate accepted the resume; on null the OWNER slot is
        // left as it was.
        if (token != null) {
            // Resumed: clear the reference kept in the state.
            CollectorState.OWNER.set(state, null);
        }
        return token;
    }

    @Override
    public final boolean cancel(Throwable cause) {
        return delegate.cancel(cause);
    }
}
