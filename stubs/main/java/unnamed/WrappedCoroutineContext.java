package unnamed;

import kotlin.coroutines.CoroutineContext;

/* Stand-in for kotlin.coroutines.CoroutineContext: it carries a real context. */
public class WrappedCoroutineContext implements ExecutionContext {
    public final CoroutineContext context;

    public WrappedCoroutineContext(CoroutineContext context) {
        this.context = context;
    }

    @Override
    public Object fold(BiFunctionInvoker operation, Object initial) {
        return context.fold(initial, (acc, element) -> operation.invoke(acc, element));
    }

    /** Only elements of the renamed kind can be returned; real ones are reached through context. */
    @Override
    public ContextElement get(ContextKey key) {
        Object element = context.get(key.realKey);
        return element instanceof ContextElement ? (ContextElement) element : null;
    }

    @Override
    public ExecutionContext minusKey(ContextKey key) {
        return new WrappedCoroutineContext(context.minusKey(key.realKey));
    }

    @Override
    public ExecutionContext plus(ExecutionContext other) {
        return new WrappedCoroutineContext(context.plus(CoroutineBridge.realContext(other)));
    }

    @Override
    public String toString() {
        return context.toString();
    }
}
