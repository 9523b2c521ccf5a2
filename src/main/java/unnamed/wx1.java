package unnamed;

/* Compile-only stand-in for the app's go-to-page dialog confirm button; not in the first commit. */
public final class wx1 {
    public final boolean valid;
    public final x50 onConfirm;
    public final Integer page;
    public final byte kind;

    public wx1(boolean valid, x50 onConfirm, Integer page, byte kind) {
        this.valid = valid;
        this.onConfirm = onConfirm;
        this.page = page;
        this.kind = kind;
    }
}
