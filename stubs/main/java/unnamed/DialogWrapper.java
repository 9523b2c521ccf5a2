package unnamed;

/* Stand-in for Compose's DialogWrapper: the dialog and its layout; compile-only. */
public abstract class DialogWrapper {
    public DialogLayout dialogLayout;

    public abstract void dismiss();
}
