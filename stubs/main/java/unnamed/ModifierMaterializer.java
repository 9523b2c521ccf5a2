package unnamed;

/* Stand-in for Compose's Composer.materialize. */
public final class ModifierMaterializer {
    private ModifierMaterializer() {
    }

    public static final ComposeModifier materialize(Composer composer, ComposeModifier modifier) {
        // Unlike Compose, which takes any Modifier, this cast throws for a ComposeModifier that is
        // not a UiModifier.
        return ComposedModifiers.materializeModifier(composer, (UiModifier) modifier);
    }
}
