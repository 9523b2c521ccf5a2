package unnamed;

/* Stand-in for a coroutine dispatcher context. */
public class ScopeContext extends TaskContext {
    public ScopeContext(kotlin.coroutines.CoroutineContext context) {
        super(context);
    }
}
