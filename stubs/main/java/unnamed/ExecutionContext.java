package unnamed;

/* Stand-in for kotlin.coroutines.CoroutineContext. */
public interface ExecutionContext {
    Object fold(BiFunctionInvoker operation, Object initial);

    ContextElement get(ContextKey key);

    ExecutionContext minusKey(ContextKey key);

    /**
     * Abstract here; CoroutineContext implements plus itself.
     */
    ExecutionContext plus(ExecutionContext context);
}
