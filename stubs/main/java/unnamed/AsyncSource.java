package unnamed;

/* Stand-in for the owner of a suspend function execute(argument, continuation) (renamed AsyncSource). */
public interface AsyncSource {
    Object execute(Object argument, kotlin.coroutines.Continuation<Object> continuation);
}
