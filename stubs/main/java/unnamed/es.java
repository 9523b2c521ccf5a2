package unnamed;

/* Stand-in for Compose's DialogWrapper (minified es): the dialog and its layout k; compile-only. */
public abstract class es {
    public DialogLayout k;

    public abstract void dismiss();
}
