package unnamed;

/* Stand-in for Compose's Operation companion holder: its SideEffect operation. */
public final class SideEffectOperations {
    public static final Renderer sideEffect = CountedRenderer.DEFAULT;

    private SideEffectOperations() {
    }
}
