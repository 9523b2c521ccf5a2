package unnamed;

/* Stand-in for kotlin.coroutines.Continuation (renamed ContinuationTarget). */
public interface ContinuationTarget extends kotlin.coroutines.Continuation<Object> {
}
