package unnamed;

import java.util.concurrent.CancellationException;

/**
 * A job element that is always active and cannot be cancelled or completed. cancel does nothing,
 * and handler registrations return Handles.NO_OP without keeping the handler. join and
 * getCancellationException, which would wait for or report completion, throw instead.
 */
public final class NonCancellable extends ContextElement implements JobApi {
    /**
     * Shared instance, keyed by ContextKeys.JOB.
     */
    public static final NonCancellable INSTANCE = new NonCancellable(ContextKeys.JOB);

    public NonCancellable(ContextKey key) {
        super(key);
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public final boolean start() {
        return false;
    }

    @Override
    public final ChildHandle attachChild(ChildJob child) {
        return Handles.NO_OP;
    }

    @Override
    public final void cancel(CancellationException cause) {
    }

    @Override
    public final DisposableHandle invokeOnCompletion(Converter handler) {
        return Handles.NO_OP;
    }

    @Override
    public final DisposableHandle invokeOnCompletion(boolean onCancelling, boolean invokeImmediately, CompletionListener handler) {
        return Handles.NO_OP;
    }

    @Override
    public final Object join(SuspendContinuation continuation) {
        throw new UnsupportedOperationException("This job is always active");
    }

    @Override
    public final CancellationException getCancellationException() {
        throw new IllegalStateException("This job is always active");
    }

    @Override
    public final String toString() {
        return "NonCancellable";
    }
}
