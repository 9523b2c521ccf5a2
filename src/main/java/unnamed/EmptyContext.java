/*
 * An execution context singleton with no elements: get returns null, minusKey returns itself, fold
 * returns the initial value unchanged, and plus returns the other context.
 */
package unnamed;

import java.io.Serializable;

public final class EmptyContext implements ExecutionContext, Serializable {
    public static final EmptyContext INSTANCE = new EmptyContext();

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final String toString() {
        return "EmptyCoroutineContext";
    }

    @Override
    public final Object fold(BiFunctionInvoker operation, Object initial) {
        return initial;
    }

    @Override
    public final ContextElement get(ContextKey key) {
        // getClass throws NullPointerException on a null key before null is returned; minusKey and
        // plus check their arguments the same way.
        key.getClass();
        return null;
    }

    @Override
    public final ExecutionContext minusKey(ContextKey key) {
        key.getClass();
        return this;
    }

    @Override
    public final ExecutionContext plus(ExecutionContext context) {
        context.getClass();
        return context;
    }
}
