package unnamed;

/* Stand-in for Compose's ClickableElement (Modifier.clickable): the node takes the click. */
public final class ClickableElement extends ModifierElement {
    public final boolean enabled;
    public final Object onClick;

    public ClickableElement(boolean enabled, Object onClick) {
        super("clickable");
        this.enabled = enabled;
        this.onClick = onClick;
    }

    @Override
    void applyTo(UiNode node) {
        node.onClick = onClick;
        node.enabled = enabled;
    }
}
