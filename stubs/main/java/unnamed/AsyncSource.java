package unnamed;

/* Stand-in for the owner of a suspend function execute(argument, continuation). */
public interface AsyncSource {
    Object execute(Object argument, kotlin.coroutines.Continuation<Object> continuation);
}
