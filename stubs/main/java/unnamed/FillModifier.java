package unnamed;

/* Stand-in for foundation's FillElement. */
public final class FillModifier extends FillElement {
    /**
     * Holds only a name, unlike foundation's FillElement, which also holds a direction and fill
     * fraction.
     */
    public static final FillModifier MAX_WIDTH = new FillModifier("fillMaxWidth");
    public static final FillModifier MAX_SIZE = new FillModifier("fillMaxSize");

    private FillModifier(String name) {
        super(name);
    }
}
