package unnamed;

import kotlin.jvm.functions.Function2;

/*
 * The dialogs' LaunchedEffect(Unit) { focusRequester.requestFocus() } block (kind 0
 * the go-to-page dialog, kind 1 the text input dialog): the field takes the focus on opening.
 */
public final class DialogFocusEffect implements Function2 {
    public final FocusRequester focusRequester;
    public final byte kind;

    public DialogFocusEffect(FocusRequester focusRequester, Object completion, byte kind) {
        this.focusRequester = focusRequester;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        focusRequester.requestFocus();
        return kotlin.Unit.INSTANCE;
    }
}
