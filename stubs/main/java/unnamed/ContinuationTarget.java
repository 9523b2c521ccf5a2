package unnamed;

/* Stand-in for kotlin.coroutines.Continuation. */
public interface ContinuationTarget extends kotlin.coroutines.Continuation<Object> {
}
