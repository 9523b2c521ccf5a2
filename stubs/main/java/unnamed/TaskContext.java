package unnamed;

/* Stand-in for kotlin.coroutines.CoroutineContext. */
public class TaskContext extends WrappedCoroutineContext {
    public TaskContext(kotlin.coroutines.CoroutineContext context) {
        super(context);
    }
}
