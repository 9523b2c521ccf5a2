package unnamed;

import kotlin.jvm.functions.Function0;

/* Opens a toolbar dialog (the file info dialog): kind 10 from its button, kind 11 from the menu. */
public final class DialogAction implements Function0 {
    public final DialogState dialog;
    public final byte kind;

    public DialogAction(DialogState dialog, byte kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        dialog.visible.setValue(Boolean.TRUE);
        return kotlin.Unit.INSTANCE;
    }
}
