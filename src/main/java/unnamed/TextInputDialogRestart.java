package unnamed;

/* textInputDialog's restart lambda: the dialog again with the same arguments. */
public final class TextInputDialogRestart implements Lambda2 {
    public final String title;
    public final boolean error;
    public final Lambda1 onConfirm;
    public final Lambda0 onDismiss;
    public final int changed;

    public TextInputDialogRestart(String title, boolean error, Lambda1 onConfirm, Lambda0 onDismiss, int changed) {
        this.title = title;
        this.error = error;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public Object h(Object composer, Object ignored) {
        UiHelpersKt.textInputDialog(title, error, onConfirm, onDismiss, (Composer) composer, CollectionUtils.updateChangedFlags(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
