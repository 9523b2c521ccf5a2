package unnamed;

/* Stand-in for Compose's FocusRequesterElement (Modifier.focusRequester). */
public final class FocusRequesterModifier extends ModifierElement {
    public final FocusRequester focusRequester;

    public FocusRequesterModifier(FocusRequester focusRequester) {
        super("focusRequester");
        this.focusRequester = focusRequester;
    }

    @Override
    void applyTo(UiNode node) {
        // Focus is only a flag copied into props, not Compose's focus system.
        if (focusRequester.focused) {
            node.props.put("focused", Boolean.TRUE);
        }
    }
}
