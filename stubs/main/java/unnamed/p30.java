package unnamed;

/* Stand-in for Compose's FocusRequester under its minified name p30: requestFocus marks its node focused. */
public final class p30 extends RequesterHandle {
    public boolean focused;

    public final void requestFocus() {
        focused = true;
    }
}
