/*
 * Context goes to TaskScope.
 */
package unnamed;

/* Stand-in for kotlinx.coroutines.CoroutineScope. */
public abstract class CoroutineScopeBase extends TaskScope {
    protected CoroutineScopeBase(kotlin.coroutines.CoroutineContext context) {
        super(context);
    }
}
