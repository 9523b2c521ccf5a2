package unnamed;

/* Stand-in for Compose's FocusRequesterElement (Modifier.focusRequester) under its minified name q30. */
public final class q30 extends ModifierElement {
    public final p30 focusRequester;

    public q30(p30 focusRequester) {
        super("focusRequester");
        this.focusRequester = focusRequester;
    }

    @Override
    void applyTo(UiNode node) {
        if (focusRequester.focused) {
            node.props.put("focused", Boolean.TRUE);
        }
    }
}
