package unnamed;

/*
 * The go-to-page dialog's confirm button (minified wx1, kind 2): Go, enabled while the typed page
 * is valid; it hands the page to onConfirm.
 */
public final class wx1 implements b60 {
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

    @Override
    public Object h(Object composer, Object changed) {
        m50 confirm = () -> {
            if (valid) {
                onConfirm.i(page);
            }
            return kotlin.Unit.INSTANCE;
        };
        ScreenLabels.textButton(confirm, valid, "Go", (u60) composer);
        return kotlin.Unit.INSTANCE;
    }
}
