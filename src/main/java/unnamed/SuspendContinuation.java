/*
 * Continuation frame for a suspending call on owner: each resume saves the result, sets the sign
 * bit of label and re-enters owner.invoke, passing null and this frame.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation extends ContinuationImpl {

    public SavedLocal savedLocal;

    public int label;

    public Object outerResult;

    public final SuspendFunctionOwner owner;

    public SuspendContinuation(final SuspendFunctionOwner owner, final Continuation completion) {

        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspendStep(final Object result) {

        this.outerResult = result;
        this.label |= Integer.MIN_VALUE;

        return this.owner.invoke(null, this);
    }
}
