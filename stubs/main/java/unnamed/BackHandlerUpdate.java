package unnamed;

import kotlin.jvm.functions.Function0;

/* Compile-only stand-in for handleBackPress's restart lambda; the stand-in composer never restarts, so none is built. */
public final class BackHandlerUpdate {
    public final boolean enabled;
    public final Function0 onBack;
    public final int changed;
    public final byte kind;

    public BackHandlerUpdate(boolean enabled, Function0 onBack, int changed, byte kind) {
        this.enabled = enabled;
        this.onBack = onBack;
        this.changed = changed;
        this.kind = kind;
    }
}
