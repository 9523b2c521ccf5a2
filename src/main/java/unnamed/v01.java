package unnamed;

/* Compile-only stand-in for messageScreen's restart lambda (minified v01); the stand-in composer never restarts, so none is built. */
public final class v01 {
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
}
