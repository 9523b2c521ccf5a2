package unnamed;

/* Stand-in for kotlin.coroutines.Continuation (renamed CoroutineContinuation). */
public interface CoroutineContinuation extends kotlin.coroutines.Continuation<Object> {
}
