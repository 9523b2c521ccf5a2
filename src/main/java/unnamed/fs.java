package unnamed;

/*
 * The dialogs' dismissing buttons (minified fs): kind 0 the go-to-page dialog's Cancel, kind 1
 * the password dialog's Cancel, kind 2 the file info dialog's Close; each runs onDismiss.
 */
public final class fs implements b60 {
    public final m50 onDismiss;
    public final byte kind;

    public fs(m50 onDismiss, byte kind) {
        this.onDismiss = onDismiss;
        this.kind = kind;
    }

    @Override
    public Object h(Object composer, Object changed) {
        ScreenLabels.textButton(onDismiss, true, kind == 2 ? "Close" : "Cancel", (u60) composer);
        return kotlin.Unit.INSTANCE;
    }
}
