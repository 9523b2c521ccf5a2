package unnamed;

/* Stand-in for Compose's AndroidTextToolbar: its action-mode callback and action mode; compile-only. */
import android.view.ActionMode;

public final class AndroidTextToolbar {
    public TextActionModeCallback textActionModeCallback;
    public ActionMode actionMode;
}
