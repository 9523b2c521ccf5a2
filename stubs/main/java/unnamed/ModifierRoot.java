package unnamed;

/* Stand-in for Compose's Modifier companion. */
public final class ModifierRoot {
    public static final EmptyModifier EMPTY = EmptyModifier.a;
    public static final EmptyModifier INSTANCE = EmptyModifier.a;

    private ModifierRoot() {
    }
}
