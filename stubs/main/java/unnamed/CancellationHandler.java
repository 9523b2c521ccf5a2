package unnamed;

/* Stand-in for a kotlinx.coroutines internal type named in CancellableContinuation's members (CancellationHandler). */
public class CancellationHandler {
}
