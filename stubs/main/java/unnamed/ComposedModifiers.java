package unnamed;

/* Stand-in for Compose's Composer.materialize(modifier). */
public final class ComposedModifiers {
    private ComposedModifiers() {
    }

    /** Replaces each composed element by what its factory composes. */
    public static final UiModifier materializeModifier(Composer composer, UiModifier modifier) {
        if (modifier.all(element -> !(element instanceof ComposedElement))) {
            return modifier;
        }
        composer.startGroup(1219399079);
        try {
            return (UiModifier) modifier.foldIn((acc, element) -> {
                UiModifier result = (UiModifier) acc;
                if (element instanceof ComposedElement) {
                    Object produced = Lambdas.invoke3(((ComposedElement) element).factory, EmptyModifier.INSTANCE, composer, 0);
                    return result.then(materializeModifier(composer, (UiModifier) produced));
                }
                return result.then((UiModifier) element);
            }, EmptyModifier.INSTANCE);
        } finally {
            // The group ends in finally, so a throwing factory still closes it, unlike Compose's
            // materialize.
            composer.endGroupInternal();
        }
    }
}
