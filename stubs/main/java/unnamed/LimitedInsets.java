package unnamed;

/* Stand-in for foundation's LimitInsets (WindowInsets.only(sides)). */
public final class LimitedInsets extends ScreenInsets {
    public final ScreenInsets insets;
    public final int sides;

    public LimitedInsets(ScreenInsets insets, int sides) {
        super(insets.name + ".only(" + sides + ")");
        this.insets = insets;
        this.sides = sides;
    }
}
