package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/*
 * Stand-in for kotlin.coroutines.jvm.internal.ContinuationImpl: invokeSuspendStep is
 * invokeSuspend. resumeWith runs it and hands each result up the completion chain, as the real
 * BaseContinuationImpl does.
 */
public abstract class ContinuationImpl implements kotlin.coroutines.Continuation<Object> {
    public final kotlin.coroutines.Continuation<Object> completion;

    public ContinuationImpl(kotlin.coroutines.Continuation<Object> completion) {
        this.completion = completion;
    }

    public abstract Object invokeSuspendStep(Object result);

    @Override
    public CoroutineContext getContext() {
        return completion.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        ContinuationImpl current = this;
        Object param = result;
        while (true) {
            kotlin.coroutines.Continuation<Object> next = current.completion;
            Object outcome;
            try {
                outcome = current.invokeSuspendStep(param);
                if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return;
                }
            } catch (Throwable failure) {
                outcome = kotlin.ResultKt.createFailure(failure);
            }
            // Kotlin's BaseContinuationImpl also releases the intercepted continuation before
            // passing the result on; this stub skips that step.
            if (next instanceof ContinuationImpl) {
                current = (ContinuationImpl) next;
                param = outcome;
            } else {
                next.resumeWith(outcome);
                return;
            }
        }
    }
}
