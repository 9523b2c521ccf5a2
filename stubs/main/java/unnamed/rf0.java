package unnamed;

/* Stand-in for Compose's ComposedModifier under its minified name rf0. */
public final class rf0 extends ComposedElement {
    public rf0(c60 factory) {
        super(factory);
    }
}
