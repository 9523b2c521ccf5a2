package unnamed;

import kotlin.jvm.functions.Function0;

/* Stand-in for Compose's RememberManager: paint is sideEffect. */
public final class TextPainter {
    private final Composer composer;

    public TextPainter(Composer composer) {
        this.composer = composer;
    }

    /** Queues the effect to run once the pass is applied. */
    public final void paint(Function0 effect) {
        composer.recordSideEffect(effect);
    }
}
