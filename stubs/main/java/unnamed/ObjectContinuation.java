package unnamed;

/* Stand-in for kotlin.coroutines.Continuation. */
public interface ObjectContinuation extends kotlin.coroutines.Continuation<Object> {
}
