package unnamed;

/* Compile-only stand-in for the app's dialogs' dismiss buttons (kinds 0..2); not in the first commit. */
public final class fs {
    public final m50 onDismiss;
    public final byte kind;

    public fs(m50 onDismiss, byte kind) {
        this.onDismiss = onDismiss;
        this.kind = kind;
    }
}
