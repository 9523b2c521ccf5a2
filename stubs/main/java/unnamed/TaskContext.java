package unnamed;

/* Stand-in for kotlin.coroutines.CoroutineContext (renamed TaskContext). */
public class TaskContext extends vo {
    public TaskContext(kotlin.coroutines.CoroutineContext context) {
        super(context);
    }
}
