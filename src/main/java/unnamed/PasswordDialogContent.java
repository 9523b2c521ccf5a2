/*
 * Draws the password prompt as a column: a message naming the document in curly quotes, in the app
 * theme's bodyMedium style, above a row that holds the password field and a button that shows or
 * hides its characters. The typed text lives in textState and the shown or hidden flag in
 * flagState. Both are held outside this object, and the field's change handler and the button
 * write back to them.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/*
 * The password dialog's content: which document asks, the password field (masked
 * unless shown; in its error state after a wrong password) with its show/hide button. The field
 * takes the focus (focusRequester) when the dialog opens.
 */
public final class PasswordDialogContent implements Function2 {
    public final String title;
    public final boolean error;
    public final Function1 onConfirm;
    public final FocusRequester focusRequester;
    public final StateValue textState;
    /**
     * Holds true while the password is shown in clear; it is read each time the content is built.
     */
    public final StateValue flagState;

    public PasswordDialogContent(String title, boolean error, Function1 onConfirm, FocusRequester focusRequester, StateValue textState, StateValue flagState) {
        this.title = title;
        this.error = error;
        this.onConfirm = onConfirm;
        this.focusRequester = focusRequester;
        this.textState = textState;
        this.flagState = flagState;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        Layouts.column(EmptyModifier.INSTANCE, (Function3) (scope, columnComposer, columnChanged) -> {
            Composer cc = (Composer) columnComposer;
            MaterialText.text("\u201c" + title + "\u201d is protected. Enter its password to open it.", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0,
                    ((AppThemeValues) cc.consume(AppThemeLocal.localAppTheme)).themeTypography.bodyMedium, cc, 0, 0, 131070);
            // The lambdas below capture this one read, so the button stores its negation rather
            // than reading the state again when it is pressed.
            boolean shown = (Boolean) flagState.getValue();
            Layouts.row(EmptyModifier.INSTANCE, (Function3) (rowScope, rowComposer, rowChanged) -> {
                Composer rc = (Composer) rowComposer;
                // Each edit replaces the stored text, and the field shows textState's current
                // value the next time it is built.
                Function1 onValueChange = text -> {
                    textState.setValue(text);
                    return kotlin.Unit.INSTANCE;
                };
                ComposableLambdaImpl label = new ComposableLambdaImpl(1, false, new ScreenLabels.Label("Password"));
                // Only the error state gets a supporting line; null leaves the field without one.
                ComposableLambdaImpl supporting = error ? new ComposableLambdaImpl(2, false, new ScreenLabels.Label("Wrong password. Try again.")) : null;
                // error also goes in as the field's error flag, and !shown asks for masked input
                // while the flag is false.
                TextFields.outlinedTextField(textState.getValue(), onValueChange,
                        ((RowLayoutScope) rowScope).baseModifier().then((UiModifier) UiHelpersKt.withGestureState(EmptyModifier.INSTANCE, focusRequester)),
                        label, supporting, error, true, !shown, rc);
                Function0 toggle = () -> {
                    flagState.setValue(!shown);
                    return kotlin.Unit.INSTANCE;
                };
                // The icon and its description name the action the press performs: visibilityOff
                // and "Hide password" while the text is shown, visibility and "Show password"
                // while it is hidden.
                Buttons.iconButton(toggle, null, true, (Function2) (iconComposer, iconChanged) -> {
                    IconComponent.icon(shown ? MaterialIcons.visibilityOff() : MaterialIcons.visibility(), shown ? "Hide password" : "Show password",
                            null, 0L, (Composer) iconComposer, 0, 12);
                    return kotlin.Unit.INSTANCE;
                }, rc, 0, 6);
                return kotlin.Unit.INSTANCE;
            }, cc);
            return kotlin.Unit.INSTANCE;
        }, c);
        return kotlin.Unit.INSTANCE;
    }
}
