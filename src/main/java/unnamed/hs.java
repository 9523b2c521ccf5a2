package unnamed;

/* goToPageDialog's restart lambda (minified hs): the dialog again with the same arguments. */
public final class hs implements b60 {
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

    @Override
    public Object h(Object composer, Object ignored) {
        UiHelpersKt.goToPageDialog(pageCount, currentPage, onConfirm, onDismiss, (u60) composer, CollectionUtils.updateChangedFlags(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
