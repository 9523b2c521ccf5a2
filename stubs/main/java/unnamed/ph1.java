package unnamed;

/* Stand-in for foundation's size modifiers under their minified holder ph1: a fillMaxWidth, b fillMaxSize, f size, j widthIn(max). */
public final class ph1 {
    public static final FillModifier a = FillModifier.MAX_WIDTH;
    public static final FillModifier b = FillModifier.MAX_SIZE;

    private ph1() {
    }

    public static final to0 f(to0 modifier, float size) {
        return modifier.c(new ModifierElement("size(" + size + ")"));
    }

    public static final to0 j(to0 modifier, float maxWidth) {
        return modifier.c(new ModifierElement("widthIn(max=" + maxWidth + ")"));
    }
}
