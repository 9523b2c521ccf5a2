package unnamed;

/* Stand-in for Compose's RememberManager: paint is sideEffect. */
public final class TextPainter {
    private final Composer composer;

    public TextPainter(Composer composer) {
        this.composer = composer;
    }

    /** Queues the effect to run once the pass is applied. */
    public final void paint(Modifier2 effect) {
        composer.recordSideEffect(effect);
    }
}
