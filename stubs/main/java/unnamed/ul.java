package unnamed;

/* Stand-in for Compose's Composer.materialize under its minified holder ul. */
public final class ul {
    private ul() {
    }

    public static final to0 H(u60 composer, to0 modifier) {
        return ComposedModifiers.materializeModifier(composer, (UiModifier) modifier);
    }
}
