package unnamed;

/* Stand-in for kotlin.coroutines.CoroutineContext as DocumentUtils names it without an import; it carries the real one. */
public class CoroutineContext extends WrappedCoroutineContext {
    public CoroutineContext(kotlin.coroutines.CoroutineContext context) {
        super(context);
    }
}
