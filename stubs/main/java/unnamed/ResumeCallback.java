package unnamed;

/* Stand-in for kotlin.coroutines.Continuation. */
public interface ResumeCallback extends kotlin.coroutines.Continuation<Object> {
}
