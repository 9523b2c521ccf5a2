package unnamed;

/* Stand-in for Compose's AndroidTextToolbar (minified z8): its action-mode callback e and action mode h; compile-only. */
import android.view.ActionMode;

public final class z8 {
    public wj1 e;
    public ActionMode h;
}
