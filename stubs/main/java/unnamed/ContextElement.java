package unnamed;

/* Stand-in for kotlin.coroutines.AbstractCoroutineContextElement: a context of one element. */
public abstract class ContextElement implements ExecutionContext {
    public final ContextKey key;

    public ContextElement(ContextKey key) {
        this.key = key;
    }

    @Override
    public Object fold(BiFunctionInvoker operation, Object initial) {
        return operation.invoke(initial, this);
    }

    @Override
    public ContextElement get(ContextKey key) {
        return this.key == key ? this : null;
    }

    @Override
    public ExecutionContext minusKey(ContextKey key) {
        return this.key == key ? EmptyContext.INSTANCE : this;
    }

    @Override
    public ExecutionContext plus(ExecutionContext context) {
        if (context instanceof EmptyContext) {
            return this;
        }
        // Kotlin builds a CombinedContext here; this stub adds both real contexts and wraps the
        // sum.
        return new WrappedCoroutineContext(CoroutineBridge.realContext(this).plus(CoroutineBridge.realContext(context)));
    }
}
