package unnamed;

/* Stand-in for Compose's Modifier companion (renamed ModifierRoot). */
public final class ModifierRoot {
    public static final qo0 EMPTY = qo0.a;
    public static final qo0 INSTANCE = qo0.a;

    private ModifierRoot() {
    }
}
