package unnamed;

/* Stand-in for kotlinx.coroutines' launch with context and start defaulted. */
public final class CoroutineLauncher {
    private CoroutineLauncher() {
    }

    /** defaults: bit 0 context, bit 1 start. */
    public static final TaskJob launch(Object scope, Object context, Object block, int defaults) {
        return CoroutineBridge.launchBlock(scope, (defaults & 1) != 0 ? null : context, block, kotlinx.coroutines.CoroutineStart.DEFAULT);
    }
}
