package unnamed;

/* Stand-in for kotlinx.coroutines.CoroutineScope under its minified name ep. */
public abstract class ep extends TaskScope {
    protected ep(kotlin.coroutines.CoroutineContext context) {
        super(context);
    }
}
