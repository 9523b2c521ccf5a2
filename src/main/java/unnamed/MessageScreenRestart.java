/*
 * Keeps the arguments of one UiHelpersKt.messageScreen call in six fields fixed at construction;
 * invoke treats its first argument as the Composer, ignores the second, and returns Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/* messageScreen's restart lambda: the screen again with the same arguments. */
public final class MessageScreenRestart implements Function2 {
    public final VectorImageBase icon;
    public final String title;
    public final String message;
    public final String detail;
    public final Function0 onAction;
    public final int changed;

    public MessageScreenRestart(VectorImageBase icon, String title, String message, String detail, Function0 onAction, int changed) {
        this.icon = icon;
        this.title = title;
        this.message = message;
        this.detail = detail;
        this.onAction = onAction;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // Bit 0 is set in the stored changed flags, which then pass through
        // CollectionUtils.updateChangedFlags; icon, texts and onAction are passed on unchanged.
        UiHelpersKt.messageScreen(icon, title, message, detail, onAction, (Composer) composer, CollectionUtils.updateChangedFlags(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
