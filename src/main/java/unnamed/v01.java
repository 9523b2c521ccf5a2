package unnamed;

/* messageScreen's restart lambda (minified v01): the screen again with the same arguments. */
public final class v01 implements b60 {
    public final u90 icon;
    public final String title;
    public final String message;
    public final String detail;
    public final m50 onAction;
    public final int changed;

    public v01(u90 icon, String title, String message, String detail, m50 onAction, int changed) {
        this.icon = icon;
        this.title = title;
        this.message = message;
        this.detail = detail;
        this.onAction = onAction;
        this.changed = changed;
    }

    @Override
    public Object h(Object composer, Object ignored) {
        UiHelpersKt.messageScreen(icon, title, message, detail, onAction, (u60) composer, CollectionUtils.updateChangedFlags(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
