package unnamed;

/*
 * The go-to-page dialog's content (minified gs): the page number field, in its error state while
 * the text is no page of the document, taking the focus when the dialog opens.
 */
public final class gs implements b60 {
    public final boolean valid;
    public final x50 onConfirm;
    public final Integer page;
    public final p30 focusRequester;
    public final hr0 textState;
    public final int pageCount;

    public gs(boolean valid, x50 onConfirm, Integer page, p30 focusRequester, hr0 textState, int pageCount) {
        this.valid = valid;
        this.onConfirm = onConfirm;
        this.page = page;
        this.focusRequester = focusRequester;
        this.textState = textState;
        this.pageCount = pageCount;
    }

    @Override
    public Object h(Object composer, Object changed) {
        x50 onValueChange = value -> {
            textState.setValue(value);
            return kotlin.Unit.INSTANCE;
        };
        tk label = new tk(1, false, new ScreenLabels.Label("Page (1\u2013" + pageCount + ")"));
        TextFields.outlinedTextField(textState.getValue(), onValueChange, (UiModifier) UiHelpersKt.withGestureState(qo0.a, focusRequester),
                label, null, !valid, true, false, (u60) composer);
        return kotlin.Unit.INSTANCE;
    }
}
