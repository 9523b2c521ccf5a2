package unnamed;

/* Compile-only stand-in for documentInfoDialog's restart lambda (minified rk); the stand-in composer never restarts, so none is built. */
public final class rk {
    public final DocumentInfo info;
    public final m50 onDismiss;
    public final int changed;
    public final byte kind;

    public rk(DocumentInfo info, m50 onDismiss, int changed, byte kind) {
        this.info = info;
        this.onDismiss = onDismiss;
        this.changed = changed;
        this.kind = kind;
    }
}
