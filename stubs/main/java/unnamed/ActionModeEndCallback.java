package unnamed;

/* Stand-in for a no-argument callback run when an action mode ends; compile-only. */
public interface ActionModeEndCallback {
    void onActionModeEnded();
}
