package unnamed;

/* Stand-in for Compose's Modifier.semantics. */
public final class SemanticsModifiers {
    private SemanticsModifiers() {
    }

    /**
     * No mergeDescendants flag, unlike Compose.
     */
    public static final UiModifier semantics(UiModifier modifier, Func1 properties) {
        return modifier.then(new SemanticsElement(properties));
    }
}
