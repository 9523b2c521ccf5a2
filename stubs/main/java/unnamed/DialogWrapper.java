package unnamed;

/* Stand-in for Compose's DialogWrapper: the dialog and its layout k; compile-only. */
public abstract class DialogWrapper {
    public DialogLayout dialogLayout;

    public abstract void dismiss();
}
