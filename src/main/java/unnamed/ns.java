package unnamed;

/* Compile-only stand-in for the app's text input dialog content; not in the first commit. */
public final class ns {
    public final String title;
    public final boolean error;
    public final x50 onConfirm;
    public final p30 focusRequester;
    public final hr0 textState;
    public final hr0 flagState;

    public ns(String title, boolean error, x50 onConfirm, p30 focusRequester, hr0 textState, hr0 flagState) {
        this.title = title;
        this.error = error;
        this.onConfirm = onConfirm;
        this.focusRequester = focusRequester;
        this.textState = textState;
        this.flagState = flagState;
    }
}
