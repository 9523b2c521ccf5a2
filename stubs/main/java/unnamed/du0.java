package unnamed;

/* Stand-in for a block-taking modifier element the minifier named du0 (built by UiHelpersKt.createDepthModifier). */
public final class du0 extends ModifierElement {
    public final x50 block;

    public du0(x50 block) {
        super("graphicsLayer");
        this.block = block;
    }
}
