package unnamed;

/* messageScreen's restart lambda: the screen again with the same arguments. */
public final class MessageScreenRestart implements Lambda2 {
    public final VectorImageBase icon;
    public final String title;
    public final String message;
    public final String detail;
    public final Lambda0 onAction;
    public final int changed;

    public MessageScreenRestart(VectorImageBase icon, String title, String message, String detail, Lambda0 onAction, int changed) {
        this.icon = icon;
        this.title = title;
        this.message = message;
        this.detail = detail;
        this.onAction = onAction;
        this.changed = changed;
    }

    @Override
    public Object h(Object composer, Object ignored) {
        UiHelpersKt.messageScreen(icon, title, message, detail, onAction, (Composer) composer, CollectionUtils.updateChangedFlags(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
