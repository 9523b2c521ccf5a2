package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/*
 * The go-to-page dialog's confirm button (kind 2): Go, enabled while the typed page
 * is valid; it hands the page to onConfirm.
 */
public final class GoToPageConfirmButton implements Function2 {
    public final boolean valid;
    public final Function1 onConfirm;
    public final Integer page;
    public final byte kind;

    public GoToPageConfirmButton(boolean valid, Function1 onConfirm, Integer page, byte kind) {
        this.valid = valid;
        this.onConfirm = onConfirm;
        this.page = page;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Function0 confirm = () -> {
            if (valid) {
                onConfirm.invoke(page);
            }
            return kotlin.Unit.INSTANCE;
        };
        ScreenLabels.textButton(confirm, valid, "Go", (Composer) composer);
        return kotlin.Unit.INSTANCE;
    }
}
