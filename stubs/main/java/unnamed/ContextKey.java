package unnamed;

/* Stand-in for kotlin.coroutines.CoroutineContext.Key, naming the real key it stands for. */
public final class ContextKey {
    public final kotlin.coroutines.CoroutineContext.Key<?> realKey;

    public ContextKey(kotlin.coroutines.CoroutineContext.Key<?> realKey) {
        this.realKey = realKey;
    }
}
