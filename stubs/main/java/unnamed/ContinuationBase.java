package unnamed;

/* Stand-in for kotlin.coroutines.jvm.internal.ContinuationImpl: the same machinery as xn, with invokeSuspend. */
public abstract class ContinuationBase extends ContinuationImpl implements ContinuationHandle {
    public ContinuationBase(kotlin.coroutines.Continuation<Object> completion) {
        super(completion);
    }

    public abstract Object invokeSuspend(Object result);

    @Override
    public final Object invokeSuspendStep(Object result) {
        return invokeSuspend(result);
    }
}
