package unnamed;

/* Stand-in for foundation's Modifier.background(color, shape). */
public final class Backgrounds {
    private Backgrounds() {
    }

    public static final UiModifier background(UiModifier modifier, long color, OutlineShape shape) {
        return modifier.then(new ModifierElement("background(#" + Integer.toHexString(Colors.toArgb(color)) + ", " + shape + ")"));
    }
}
