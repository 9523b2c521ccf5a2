package unnamed;

/* Compile-only stand-in for handleBackPress's restart lambda; the stand-in composer never restarts, so none is built. */
public final class BackHandlerUpdate {
    public final boolean enabled;
    public final Modifier2 onBack;
    public final int changed;
    public final byte kind;

    public BackHandlerUpdate(boolean enabled, Modifier2 onBack, int changed, byte kind) {
        this.enabled = enabled;
        this.onBack = onBack;
        this.changed = changed;
        this.kind = kind;
    }
}
