package unnamed;

/* Compile-only stand-in for the app's go-to-page dialog content; not in the first commit. */
public final class gs {
    public final boolean valid;
    public final x50 onConfirm;
    public final Integer page;
    public final p30 focusRequester;
    public final hr0 textState;
    public final int pageCount;

    public gs(boolean valid, x50 onConfirm, Integer page, p30 focusRequester, hr0 textState, int pageCount) {
        this.valid = valid;
        this.onConfirm = onConfirm;
        this.page = page;
        this.focusRequester = focusRequester;
        this.textState = textState;
        this.pageCount = pageCount;
    }
}
