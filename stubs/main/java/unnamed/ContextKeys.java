/*
 * Wraps kotlinx Job.Key.
 */
package unnamed;

/* Stand-in for kotlinx.coroutines.Job.Key. */
public final class ContextKeys {
    public static final ContextKey JOB = new ContextKey(kotlinx.coroutines.Job.Key);

    private ContextKeys() {
    }
}
