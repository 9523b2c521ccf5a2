/*
 * Calling invoke runs goToPageDialog again with the page count, current page and callbacks it
 * captured; the second argument is ignored.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/* goToPageDialog's restart lambda: the dialog again with the same arguments. */
public final class GoToPageDialogRestart implements Function2 {
    public final int pageCount;
    public final int currentPage;
    public final Function1 onConfirm;
    public final Function0 onDismiss;
    /**
     * The flags of the call being restarted; they are reused on every invoke.
     */
    public final int changed;

    public GoToPageDialogRestart(int pageCount, int currentPage, Function1 onConfirm, Function0 onDismiss, int changed) {
        this.pageCount = pageCount;
        this.currentPage = currentPage;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // ORs 1 into the saved flags and passes them through updateChangedFlags, as the other
        // restart lambdas do.
        UiHelpersKt.goToPageDialog(pageCount, currentPage, onConfirm, onDismiss, (Composer) composer, CollectionUtils.updateChangedFlags(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
