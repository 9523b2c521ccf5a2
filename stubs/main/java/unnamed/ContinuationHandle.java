package unnamed;

/* Stand-in for kotlin.coroutines.Continuation. */
public interface ContinuationHandle extends kotlin.coroutines.Continuation<Object> {
}
