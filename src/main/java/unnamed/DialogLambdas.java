/*
 * Two constructors fill shared generic fields: first and second hold onConfirm and the text state
 * for the confirm button, or the label and value for infoRow, and only the infoRow constructor
 * sets flags. invoke branches on kind alone.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/*
 * Two of the app's lambdas: kind 11 the password dialog's confirm
 * button (Open, which hands the typed password to onConfirm), kind 12 infoRow's restart.
 */
public final class DialogLambdas implements Function2 {
    public final Object first;
    public final Object second;
    public final int flags;
    public final byte kind;

    public DialogLambdas(Function1 onConfirm, StateValue textState, byte kind) {
        this.first = onConfirm;
        this.second = textState;
        this.flags = 0;
        this.kind = kind;
    }

    public DialogLambdas(String label, String value, int flags, byte kind) {
        this.first = label;
        this.second = value;
        this.flags = flags;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        // Any kind but 12 takes the confirm path, so first and second must then be a Function1 and
        // a StateValue.
        if (kind == 12) {
            UiHelpersKt.infoRow((String) first, (String) second, c, CollectionUtils.updateChangedFlags(flags | 1));
        } else {
            Function1 onConfirm = (Function1) first;
            StateValue textState = (StateValue) second;
            Function0 confirm = () -> {
                // The state is read at press time, so the password handed on is the text typed by
                // then.
                onConfirm.invoke(textState.getValue());
                return kotlin.Unit.INSTANCE;
            };
            ScreenLabels.textButton(confirm, true, "Open", c);
        }
        return kotlin.Unit.INSTANCE;
    }
}
