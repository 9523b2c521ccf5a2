package unnamed;

/*
 * Stand-in for the launch the window recomposer makes on ON_CREATE:
 * started UNDISPATCHED, as the real one is, so the recompose loop is running before the event
 * returns.
 */
public final class ClassNameMapper {
    private ClassNameMapper() {
    }

    /** defaults: bit 0 context. */
    public static final TaskJob launch(Object scope, Object context, Object block, int defaults) {
        return CoroutineBridge.launchBlock(scope, (defaults & 1) != 0 ? null : context, block, kotlinx.coroutines.CoroutineStart.UNDISPATCHED);
    }
}
