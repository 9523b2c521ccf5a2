package unnamed;

/* Stand-in for kotlin.coroutines.Continuation (renamed ResumeCallback). */
public interface ResumeCallback extends kotlin.coroutines.Continuation<Object> {
}
