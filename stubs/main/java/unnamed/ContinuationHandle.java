package unnamed;

/* Stand-in for kotlin.coroutines.Continuation (renamed ContinuationHandle). */
public interface ContinuationHandle extends kotlin.coroutines.Continuation<Object> {
}
