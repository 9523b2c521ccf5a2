package unnamed;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

/*
 * Stand-in for Compose's RememberedCoroutineScope (rememberCoroutineScope) under its minified
 * name z61: the composition's effect context with its own job, cancelled when forgotten.
 */
public final class z61 extends ep implements w61 {
    public z61(vo parentContext) {
        super(parentContext.context.plus(JobKt.Job((Job) parentContext.context.get(Job.Key))));
    }

    @Override
    public void d() {
    }

    @Override
    public void c() {
        JobKt.cancel(context, null);
    }

    @Override
    public void e() {
        JobKt.cancel(context, null);
    }
}
