package unnamed;

/* Stand-in for Compose's RememberManager (renamed TextPainter): paint is sideEffect. */
public final class TextPainter {
    private final u60 composer;

    public TextPainter(u60 composer) {
        this.composer = composer;
    }

    /** Queues the effect to run once the pass is applied. */
    public final void paint(Modifier2 effect) {
        composer.recordSideEffect(effect);
    }
}
