package unnamed;

/* goToPageDialog's restart lambda: the dialog again with the same arguments. */
public final class GoToPageDialogRestart implements Lambda2 {
    public final int pageCount;
    public final int currentPage;
    public final Lambda1 onConfirm;
    public final Lambda0 onDismiss;
    public final int changed;

    public GoToPageDialogRestart(int pageCount, int currentPage, Lambda1 onConfirm, Lambda0 onDismiss, int changed) {
        this.pageCount = pageCount;
        this.currentPage = currentPage;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public Object h(Object composer, Object ignored) {
        UiHelpersKt.goToPageDialog(pageCount, currentPage, onConfirm, onDismiss, (Composer) composer, CollectionUtils.updateChangedFlags(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
