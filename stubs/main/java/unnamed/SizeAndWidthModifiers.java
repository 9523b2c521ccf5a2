package unnamed;

/* Stand-in for foundation's size modifiers: fillMaxWidth, fillMaxSize, size and widthIn(max). */
public final class SizeAndWidthModifiers {
    public static final FillModifier fillMaxWidth = FillModifier.MAX_WIDTH;
    public static final FillModifier fillMaxSize = FillModifier.MAX_SIZE;

    private SizeAndWidthModifiers() {
    }

    public static final ComposeModifier size(ComposeModifier modifier, float size) {
        return modifier.then(new ModifierElement("size(" + size + ")"));
    }

    /**
     * Takes only a max bound, unlike foundation's widthIn, which also takes a min.
     */
    public static final ComposeModifier widthIn(ComposeModifier modifier, float maxWidth) {
        return modifier.then(new ModifierElement("widthIn(max=" + maxWidth + ")"));
    }
}
