package unnamed;

/* Stand-in for Compose's TextActionModeCallback: its on-destroy callback and reset; compile-only. */
public abstract class TextActionModeCallback {
    public ActionModeEndCallback onActionModeDestroy;

    public abstract void reset();
}
