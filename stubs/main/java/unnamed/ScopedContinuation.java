package unnamed;

/* Stand-in for kotlinx.coroutines' StackFrameContinuation: the caller's continuation under another context. */
public final class ScopedContinuation implements CoroutineContinuation {
    public final kotlin.coroutines.Continuation<Object> caller;
    public final CoroutineContext context;

    public ScopedContinuation(kotlin.coroutines.Continuation<Object> caller, CoroutineContext context) {
        this.caller = caller;
        this.context = context;
    }

    @Override
    public kotlin.coroutines.CoroutineContext getContext() {
        return context.context;
    }

    @Override
    public void resumeWith(Object result) {
        caller.resumeWith(result);
    }
}
