package unnamed;

/* Compile-only stand-in for goToPageDialog's restart lambda (minified hs); the stand-in composer never restarts, so none is built. */
public final class hs {
    public final int pageCount;
    public final int currentPage;
    public final x50 onConfirm;
    public final m50 onDismiss;
    public final int changed;

    public hs(int pageCount, int currentPage, x50 onConfirm, m50 onDismiss, int changed) {
        this.pageCount = pageCount;
        this.currentPage = currentPage;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }
}
