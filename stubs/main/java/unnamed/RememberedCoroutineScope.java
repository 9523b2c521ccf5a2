package unnamed;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

/*
 * Stand-in for Compose's RememberedCoroutineScope (rememberCoroutineScope) under its minified
 * name RememberedCoroutineScope: the composition's effect context with its own job, cancelled when forgotten.
 */
public final class RememberedCoroutineScope extends CoroutineScopeBase implements RememberObserver {
    public RememberedCoroutineScope(WrappedCoroutineContext parentContext) {
        super(parentContext.context.plus(JobKt.Job((Job) parentContext.context.get(Job.Key))));
    }

    @Override
    public void onRemembered() {
    }

    @Override
    public void onForgotten() {
        JobKt.cancel(context, null);
    }

    @Override
    public void onAbandoned() {
        JobKt.cancel(context, null);
    }
}
