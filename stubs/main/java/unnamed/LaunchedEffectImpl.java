package unnamed;

/*
 * Stand-in for Compose's LaunchedEffectImpl: remembered, it launches
 * its block in the composition's effect context; forgotten or abandoned, it cancels it.
 */
public class LaunchedEffectImpl implements RememberObserver {
    public final WrappedCoroutineContext parentContext;
    public final Object block;
    private TaskJob job;

    public LaunchedEffectImpl(WrappedCoroutineContext parentContext, Object block) {
        this.parentContext = parentContext;
        this.block = block;
    }

    @Override
    public void onRemembered() {
        if (job != null) {
            // The old job gets a LeftCompositionException here, where Compose cancels it with a
            // plain CancellationException carrying this message.
            job.cancel(new LeftCompositionException("Old job was still running!"));
        }
        job = CoroutineBridge.launchBlock(parentContext, null, block, kotlinx.coroutines.CoroutineStart.DEFAULT);
    }

    @Override
    public void onForgotten() {
        if (job != null) {
            job.cancel(new LeftCompositionException("The effect left the composition"));
            job = null;
        }
    }

    @Override
    public void onAbandoned() {
        onForgotten();
    }

    /** Stand-in for Compose's LeftCompositionCancellationException. */
    static final class LeftCompositionException extends java.util.concurrent.CancellationException {
        LeftCompositionException(String message) {
            super(message);
        }
    }
}
