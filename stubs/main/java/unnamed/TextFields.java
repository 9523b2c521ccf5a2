package unnamed;

/*
 * Stand-in for Material 3's OutlinedTextField: a text field node holding its value (a String or a
 * TextFieldValue, TextFieldValue) and onValueChange, which the screen probe types through; its label and
 * supporting text are composed inside it.
 */
public final class TextFields {
    private TextFields() {
    }

    public static void outlinedTextField(Object value, Object onValueChange, UiModifier modifier, Object label, Object supportingText, boolean isError, boolean singleLine, boolean password, Composer composer) {
        UiNode node = Emit.begin(composer, 1426372145, "TextField", modifier);
        node.value = value;
        node.onValueChange = onValueChange;
        if (isError) {
            node.props.put("error", Boolean.TRUE);
        }
        if (password) {
            node.props.put("password", Boolean.TRUE);
        }
        Emit.slot(composer, 1, label);
        Emit.slot(composer, 2, supportingText);
        Emit.end(composer);
    }
}
