package unnamed;

/* Stand-in for kotlin.coroutines.Continuation. */
public interface CoroutineContinuation extends kotlin.coroutines.Continuation<Object> {
}
