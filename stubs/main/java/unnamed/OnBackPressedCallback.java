package unnamed;

/* Stand-in for androidx.activity.OnBackPressedCallback. */
public abstract class OnBackPressedCallback {
    private boolean enabled;
    OnBackPressedDispatcher dispatcher;

    public OnBackPressedCallback(boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Unlinks only the last dispatcher it was added to; androidx removes it from every one.
     */
    public final void remove() {
        if (dispatcher != null) {
            dispatcher.remove(this);
        }
    }

    public abstract void handleOnBackPressed();
}
