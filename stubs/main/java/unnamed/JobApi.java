package unnamed;

import java.util.concurrent.CancellationException;

/* Stand-in for kotlinx.coroutines.Job. */
public interface JobApi {
    boolean isActive();

    boolean start();

    ChildHandle attachChild(ChildJob child);

    void cancel(CancellationException cause);

    DisposableHandle invokeOnCompletion(Converter handler);

    DisposableHandle invokeOnCompletion(boolean onCancelling, boolean invokeImmediately, CompletionListener handler);

    Object join(SuspendContinuation continuation);

    CancellationException getCancellationException();
}
