package unnamed;

import kotlin.coroutines.CoroutineContext;

/* Stand-in for kotlinx.coroutines.CoroutineScope: a real scope over its context. */
public class TaskScope implements kotlinx.coroutines.CoroutineScope {
    protected CoroutineContext context;

    public TaskScope(CoroutineContext context) {
        this.context = context;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return context;
    }
}
