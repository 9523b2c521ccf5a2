package unnamed;

/* Stand-in for Compose's FocusRequester: requestFocus marks its node focused. */
public final class FocusRequester extends RequesterHandle {
    public boolean focused;

    public final void requestFocus() {
        focused = true;
    }
}
