package unnamed;

/* Stand-in for kotlinx.coroutines.Job.Key (renamed ContextKeys.JOB). */
public final class ContextKeys {
    public static final ContextKey JOB = new ContextKey(kotlinx.coroutines.Job.Key);

    private ContextKeys() {
    }
}
