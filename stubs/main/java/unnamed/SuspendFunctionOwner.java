package unnamed;

/* Stand-in for the owner SuspendFunctionOwner of a suspend function a(argument, continuation). */
public interface SuspendFunctionOwner {
    Object invoke(Object argument, kotlin.coroutines.Continuation<Object> continuation);
}
