package unnamed;

/* Stand-in for Compose's AndroidTextToolbar: its action-mode callback e and action mode h; compile-only. */
import android.view.ActionMode;

public final class AndroidTextToolbar {
    public TextActionModeCallback textActionModeCallback;
    public ActionMode actionMode;
}
