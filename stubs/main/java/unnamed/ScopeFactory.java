package unnamed;

/* Stand-in for kotlinx.coroutines' CoroutineScope(context). */
public final class ScopeFactory {
    private ScopeFactory() {
    }

    public static final TaskScope createScope(ScopeContext context) {
        kotlin.coroutines.CoroutineContext real = context.context;
        if (real.get(kotlinx.coroutines.Job.Key) == null) {
            real = real.plus(kotlinx.coroutines.JobKt.Job(null));
        }
        return new TaskScope(real);
    }
}
