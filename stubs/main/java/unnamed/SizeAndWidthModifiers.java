package unnamed;

/* Stand-in for foundation's size modifiers: a fillMaxWidth, b fillMaxSize, f size, j widthIn(max). */
public final class SizeAndWidthModifiers {
    public static final FillModifier a = FillModifier.MAX_WIDTH;
    public static final FillModifier b = FillModifier.MAX_SIZE;

    private SizeAndWidthModifiers() {
    }

    public static final ComposeModifier f(ComposeModifier modifier, float size) {
        return modifier.c(new ModifierElement("size(" + size + ")"));
    }

    public static final ComposeModifier j(ComposeModifier modifier, float maxWidth) {
        return modifier.c(new ModifierElement("widthIn(max=" + maxWidth + ")"));
    }
}
