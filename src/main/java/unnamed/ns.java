package unnamed;

/*
 * The password dialog's content (minified ns): which document asks, the password field (masked
 * unless shown; in its error state after a wrong password) with its show/hide button. The field
 * takes the focus (focusRequester) when the dialog opens.
 */
public final class ns implements b60 {
    public final String title;
    public final boolean error;
    public final x50 onConfirm;
    public final p30 focusRequester;
    public final hr0 textState;
    public final hr0 flagState;

    public ns(String title, boolean error, x50 onConfirm, p30 focusRequester, hr0 textState, hr0 flagState) {
        this.title = title;
        this.error = error;
        this.onConfirm = onConfirm;
        this.focusRequester = focusRequester;
        this.textState = textState;
        this.flagState = flagState;
    }

    @Override
    public Object h(Object composer, Object changed) {
        u60 c = (u60) composer;
        Layouts.column(qo0.a, (c60) (scope, columnComposer, columnChanged) -> {
            u60 cc = (u60) columnComposer;
            mr1.b("\u201c" + title + "\u201d is protected. Enter its password to open it.", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0,
                    ((in0) cc.j(kn0.a)).b.k, cc, 0, 0, 131070);
            boolean shown = (Boolean) flagState.getValue();
            Layouts.row(qo0.a, (c60) (rowScope, rowComposer, rowChanged) -> {
                u60 rc = (u60) rowComposer;
                x50 onValueChange = text -> {
                    textState.setValue(text);
                    return kotlin.Unit.INSTANCE;
                };
                tk label = new tk(1, false, new ScreenLabels.Label("Password"));
                tk supporting = error ? new tk(2, false, new ScreenLabels.Label("Wrong password. Try again.")) : null;
                TextFields.outlinedTextField(textState.getValue(), onValueChange,
                        ((RowLayoutScope) rowScope).baseModifier().then((UiModifier) UiHelpersKt.withGestureState(qo0.a, focusRequester)),
                        label, supporting, error, true, !shown, rc);
                m50 toggle = () -> {
                    flagState.setValue(!shown);
                    return kotlin.Unit.INSTANCE;
                };
                Buttons.iconButton(toggle, null, true, (b60) (iconComposer, iconChanged) -> {
                    o90.a(shown ? MaterialIcons.visibilityOff() : MaterialIcons.visibility(), shown ? "Hide password" : "Show password",
                            null, 0L, (u60) iconComposer, 0, 12);
                    return kotlin.Unit.INSTANCE;
                }, rc, 0, 6);
                return kotlin.Unit.INSTANCE;
            }, cc);
            return kotlin.Unit.INSTANCE;
        }, c);
        return kotlin.Unit.INSTANCE;
    }
}
