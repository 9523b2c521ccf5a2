package unnamed;

/* Stand-in for Compose's AndroidUiDispatcher.Main: the main-Looper dispatcher. */
public final class UiDispatchers {
    public static final kotlin.Lazy<ScopeContext> main =
            kotlin.LazyKt.lazy(() -> new ScopeContext(kotlinx.coroutines.Dispatchers.getMain()));

    private UiDispatchers() {
    }
}
