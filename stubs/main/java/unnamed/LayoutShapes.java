package unnamed;

/* Stand-in for the empty text value a text-field state starts from; compile-only. */
public final class LayoutShapes {
    public static final LayoutShape defaultShape = new LayoutShape();

    private LayoutShapes() {
    }
}
