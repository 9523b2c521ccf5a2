package unnamed;

/* Compile-only stand-in for textInputDialog's restart lambda (minified os); the stand-in composer never restarts, so none is built. */
public final class os {
    public final String title;
    public final boolean error;
    public final x50 onConfirm;
    public final m50 onDismiss;
    public final int changed;

    public os(String title, boolean error, x50 onConfirm, m50 onDismiss, int changed) {
        this.title = title;
        this.error = error;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }
}
