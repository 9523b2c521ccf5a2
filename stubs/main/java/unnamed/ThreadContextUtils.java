package unnamed;

/*
 * Stand-in for a holder: kotlinx.coroutines'
 * thread-context install and restore (handed to the real ones) and Compose's ColorModel equality.
 */
public final class ThreadContextUtils {
    private ThreadContextUtils() {
    }

    public static Object updateContext(CoroutineContext context, Object countOrElement) {
        return kotlinx.coroutines.internal.ThreadContextKt.updateThreadContext(context.context, countOrElement);
    }

    public static void restoreContext(CoroutineContext context, Object oldState) {
        kotlinx.coroutines.internal.ThreadContextKt.restoreThreadContext(context.context, oldState);
    }

    /** ColorModel equality: the packed values. */
    public static boolean modelEquals(long model, long other) {
        return model == other;
    }
}
