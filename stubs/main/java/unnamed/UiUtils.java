package unnamed;

/* Stand-in for the holder of Compose's Canvas, Color(Int/Long), RectangleShape and a launch helper. */
public final class UiUtils {
    public static final OutlineShape rectangleShape = new OutlineShape("Rectangle");

    private UiUtils() {
    }

    /** Canvas(modifier, onDraw): the node keeps its draw block. */
    public static final void canvas(UiModifier modifier, Func1 onDraw, ComposeContext composer, int changed) {
        UiNode node = Emit.begin(composer, -932836462, "Canvas", modifier);
        node.value = onDraw;
        Emit.end(composer);
    }

    /** Color(Int) */
    public static final long colorFromInt(int argb) {
        return Colors.argb(argb);
    }

    /** Color(Long): the low 32 bits are the ARGB value. */
    public static final long colorFromLong(long argb) {
        return Colors.argb(argb);
    }

    /** launch with context and start defaulted (defaults bit 0 context, bit 1 start). */
    public static final TaskJob launch(Object scope, Object context, Object block, int defaults) {
        return CoroutineLauncher.launch(scope, context, block, defaults);
    }
}
