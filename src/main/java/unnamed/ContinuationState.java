package unnamed;

public final class ContinuationState extends ContinuationBase {
    public Object result;
    public int label;
    public final AsyncSource owner;

    public ContinuationState(AsyncSource owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    /**
     * Stores the result and sets the sign bit of label to mark a resumption. It then re-enters
     * execute with this state and returns what execute returns: its value, or a suspension.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
