package unnamed;

public final class SuspendingContinuation extends ContinuationBase {
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks the callee as being resumed
        label |= Integer.MIN_VALUE;
        AnimationModifiers.animate(null, null, this);
        // Re-enters animate with null arguments and this continuation, and always reports
        // suspension to its caller.
        return SuspendMarker.COROUTINE_SUSPENDED;
    }

    public SuspendingContinuation(ContinuationHandle completion) {
        super(completion);
    }
}
