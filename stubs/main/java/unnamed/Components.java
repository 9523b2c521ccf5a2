package unnamed;

/* Stand-in for the holder of Material 3's Surface and Kotlin's roundToInt. */
public final class Components {
    private Components() {
    }

    /** Surface(modifier, shape, content) */
    public static final void surface(UiModifier modifier, Object shape, Object content, ComposeContext composer, int changed) {
        Emit.begin(composer, -513881741, "Surface", modifier);
        Emit.slot(composer, 1, content);
        Emit.end(composer);
    }

    public static final int roundToInt(float value) {
        return kotlin.math.MathKt.roundToInt(value);
    }
}
