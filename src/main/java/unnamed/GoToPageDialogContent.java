package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/*
 * The go-to-page dialog's content: the page number field, in its error state while
 * the text is no page of the document, taking the focus when the dialog opens.
 */
public final class GoToPageDialogContent implements Function2 {
    public final boolean valid;
    public final Function1 onConfirm;
    public final Integer page;
    public final FocusRequester focusRequester;
    public final StateValue textState;
    public final int pageCount;

    public GoToPageDialogContent(boolean valid, Function1 onConfirm, Integer page, FocusRequester focusRequester, StateValue textState, int pageCount) {
        this.valid = valid;
        this.onConfirm = onConfirm;
        this.page = page;
        this.focusRequester = focusRequester;
        this.textState = textState;
        this.pageCount = pageCount;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Function1 onValueChange = value -> {
            textState.setValue(value);
            return kotlin.Unit.INSTANCE;
        };
        ComposableLambdaImpl label = new ComposableLambdaImpl(1, false, new ScreenLabels.Label("Page (1\u2013" + pageCount + ")"));
        TextFields.outlinedTextField(textState.getValue(), onValueChange, (UiModifier) UiHelpersKt.withGestureState(EmptyModifier.INSTANCE, focusRequester),
                label, null, !valid, true, false, (Composer) composer);
        return kotlin.Unit.INSTANCE;
    }
}
