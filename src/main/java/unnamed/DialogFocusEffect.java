package unnamed;

/*
 * The dialogs' LaunchedEffect(Unit) { focusRequester.requestFocus() } block (kind 0
 * the go-to-page dialog, kind 1 the text input dialog): the field takes the focus on opening.
 */
public final class DialogFocusEffect implements Lambda2 {
    public final FocusRequester focusRequester;
    public final byte kind;

    public DialogFocusEffect(FocusRequester focusRequester, Object completion, byte kind) {
        this.focusRequester = focusRequester;
        this.kind = kind;
    }

    @Override
    public Object h(Object scope, Object continuation) {
        focusRequester.requestFocus();
        return kotlin.Unit.INSTANCE;
    }
}
