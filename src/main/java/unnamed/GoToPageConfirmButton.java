package unnamed;

/*
 * The go-to-page dialog's confirm button (kind 2): Go, enabled while the typed page
 * is valid; it hands the page to onConfirm.
 */
public final class GoToPageConfirmButton implements Lambda2 {
    public final boolean valid;
    public final Lambda1 onConfirm;
    public final Integer page;
    public final byte kind;

    public GoToPageConfirmButton(boolean valid, Lambda1 onConfirm, Integer page, byte kind) {
        this.valid = valid;
        this.onConfirm = onConfirm;
        this.page = page;
        this.kind = kind;
    }

    @Override
    public Object h(Object composer, Object changed) {
        Lambda0 confirm = () -> {
            if (valid) {
                onConfirm.i(page);
            }
            return kotlin.Unit.INSTANCE;
        };
        ScreenLabels.textButton(confirm, valid, "Go", (Composer) composer);
        return kotlin.Unit.INSTANCE;
    }
}
