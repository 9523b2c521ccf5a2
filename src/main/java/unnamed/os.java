package unnamed;

/* textInputDialog's restart lambda (minified os): the dialog again with the same arguments. */
public final class os implements b60 {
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

    @Override
    public Object h(Object composer, Object ignored) {
        UiHelpersKt.textInputDialog(title, error, onConfirm, onDismiss, (u60) composer, CollectionUtils.updateChangedFlags(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
