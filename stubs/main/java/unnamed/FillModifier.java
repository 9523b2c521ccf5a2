package unnamed;

/* Stand-in for foundation's FillElement (renamed FillModifier). */
public final class FillModifier extends g10 {
    public static final FillModifier MAX_WIDTH = new FillModifier("fillMaxWidth");
    public static final FillModifier MAX_SIZE = new FillModifier("fillMaxSize");

    private FillModifier(String name) {
        super(name);
    }
}
