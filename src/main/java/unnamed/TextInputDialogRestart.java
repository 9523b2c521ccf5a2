/*
 * Stores the title, error flag, both callbacks and change flags of one textInputDialog call, and
 * invoke makes that call again on the Composer it is given.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/* textInputDialog's restart lambda: the dialog again with the same arguments. */
public final class TextInputDialogRestart implements Function2 {
    public final String title;
    public final boolean error;
    /**
     * onConfirm and onDismiss are handed back unchanged, so a repeated dialog keeps the same
     * callbacks.
     */
    public final Function1 onConfirm;
    public final Function0 onDismiss;
    public final int changed;

    public TextInputDialogRestart(String title, boolean error, Function1 onConfirm, Function0 onDismiss, int changed) {
        this.title = title;
        this.error = error;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // The second argument is ignored; changed gets bit 1 set before
        // CollectionUtils.updateChangedFlags.
        UiHelpersKt.textInputDialog(title, error, onConfirm, onDismiss, (Composer) composer, CollectionUtils.updateChangedFlags(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
