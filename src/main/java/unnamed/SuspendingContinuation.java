package unnamed;

public final class SuspendingContinuation extends ContinuationBase {
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks the callee as being resumed
        label |= Integer.MIN_VALUE;
        // Re-enters animate with null arguments and this continuation, and returns what animate
        // returns: its value, or a suspension.
        return AnimationModifiers.animate(null, null, this);
    }

    public SuspendingContinuation(ContinuationHandle completion) {
        super(completion);
    }
}
