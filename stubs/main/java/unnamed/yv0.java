package unnamed;

/* Stand-in for Compose's Operation companion holder (minified yv0): c is the SideEffect operation. */
public final class yv0 {
    public static final Renderer c = CountedRenderer.DEFAULT;

    private yv0() {
    }
}
