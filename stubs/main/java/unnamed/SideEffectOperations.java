package unnamed;

/* Stand-in for Compose's Operation companion holder: c is the SideEffect operation. */
public final class SideEffectOperations {
    public static final Renderer sideEffect = CountedRenderer.DEFAULT;

    private SideEffectOperations() {
    }
}
