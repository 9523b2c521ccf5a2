package unnamed;

/* Stand-in for the owner SuspendFunctionOwner of a suspend function invoke(argument, continuation). */
public interface SuspendFunctionOwner {
    Object invoke(Object argument, kotlin.coroutines.Continuation<Object> continuation);
}
