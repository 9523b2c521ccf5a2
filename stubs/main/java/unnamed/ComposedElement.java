package unnamed;

/* Stand-in for Compose's ComposedModifier (Modifier.composed): its factory runs when the modifier is materialized. */
public class ComposedElement extends ModifierElement {
    public final Object factory;

    public ComposedElement(Object factory) {
        super("composed");
        this.factory = factory;
    }
}
