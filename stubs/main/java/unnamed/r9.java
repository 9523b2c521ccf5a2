package unnamed;

/* Stand-in for the minified owner r9 of a suspend function a(argument, continuation). */
public interface r9 {
    Object a(Object argument, kotlin.coroutines.Continuation<Object> continuation);
}
