package unnamed;

/* Stand-in for Compose's Modifier companion. */
public final class ModifierRoot {
    public static final EmptyModifier EMPTY = EmptyModifier.INSTANCE;
    public static final EmptyModifier INSTANCE = EmptyModifier.INSTANCE;

    private ModifierRoot() {
    }
}
