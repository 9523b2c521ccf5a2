package unnamed;

/* Stand-in for foundation's size modifiers. */
public final class SizeModifiers {
    public static final FillModifier fillMaxSize = FillModifier.MAX_SIZE;
    public static final FillModifier fillMaxWidth = FillModifier.MAX_WIDTH;

    private SizeModifiers() {
    }

    public static final UiModifier size(UiModifier modifier, float size) {
        return modifier.then(new ModifierElement("size(" + size + ")"));
    }
}
