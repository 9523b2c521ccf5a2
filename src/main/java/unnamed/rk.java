package unnamed;

/* documentInfoDialog's restart lambda (minified rk, kind 3): the dialog again with the same arguments. */
public final class rk implements b60 {
    public final DocumentInfo info;
    public final m50 onDismiss;
    public final int changed;
    public final byte kind;

    public rk(DocumentInfo info, m50 onDismiss, int changed, byte kind) {
        this.info = info;
        this.onDismiss = onDismiss;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object h(Object composer, Object ignored) {
        UiHelpersKt.documentInfoDialog(info, onDismiss, (u60) composer, CollectionUtils.updateChangedFlags(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
