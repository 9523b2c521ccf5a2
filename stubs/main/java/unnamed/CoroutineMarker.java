package unnamed;

/* Stand-in for kotlin.coroutines.intrinsics.CoroutineSingletons: COROUTINE_SUSPENDED is the real marker. */
public final class CoroutineMarker {
    public static final Object COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();

    private CoroutineMarker() {
    }
}
