package unnamed;

/* Stand-in for Compose's ComposedModifier. */
public final class ComposedModifier extends ComposedElement {
    public ComposedModifier(Lambda3 factory) {
        super(factory);
    }
}
