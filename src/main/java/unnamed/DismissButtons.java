package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/*
 * The dialogs' dismissing buttons: kind 0 the go-to-page dialog's Cancel, kind 1
 * the password dialog's Cancel, kind 2 the file info dialog's Close; each runs onDismiss.
 */
public final class DismissButtons implements Function2 {
    public final Function0 onDismiss;
    public final byte kind;

    public DismissButtons(Function0 onDismiss, byte kind) {
        this.onDismiss = onDismiss;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ScreenLabels.textButton(onDismiss, true, kind == 2 ? "Close" : "Cancel", (Composer) composer);
        return kotlin.Unit.INSTANCE;
    }
}
