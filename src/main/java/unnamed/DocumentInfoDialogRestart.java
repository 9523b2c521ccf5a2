/*
 * Calls documentInfoDialog again with the captured info, dismiss callback and change flags
 * whenever it is invoked with a composer; the second argument is ignored, and the call returns
 * Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/* documentInfoDialog's restart lambda (kind 3): the dialog again with the same arguments. */
public final class DocumentInfoDialogRestart implements Function2 {
    public final DocumentInfo info;
    public final Function0 onDismiss;
    public final int changed;
    public final byte kind;

    public DocumentInfoDialogRestart(DocumentInfo info, Function0 onDismiss, int changed, byte kind) {
        this.info = info;
        this.onDismiss = onDismiss;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // The stored flags get their lowest bit set before updateChangedFlags adjusts them for
        // this call.
        UiHelpersKt.documentInfoDialog(info, onDismiss, (Composer) composer, CollectionUtils.updateChangedFlags(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
