package unnamed;

/* documentInfoDialog's restart lambda (kind 3): the dialog again with the same arguments. */
public final class DocumentInfoDialogRestart implements Lambda2 {
    public final DocumentInfo info;
    public final Lambda0 onDismiss;
    public final int changed;
    public final byte kind;

    public DocumentInfoDialogRestart(DocumentInfo info, Lambda0 onDismiss, int changed, byte kind) {
        this.info = info;
        this.onDismiss = onDismiss;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object h(Object composer, Object ignored) {
        UiHelpersKt.documentInfoDialog(info, onDismiss, (Composer) composer, CollectionUtils.updateChangedFlags(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
