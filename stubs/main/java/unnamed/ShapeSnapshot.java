package unnamed;

/* Stand-in for Compose's EditingBuffer: text and packed selection; compile-only. */
public final class ShapeSnapshot {
    public final LayoutShape text;
    public final long selection;

    public ShapeSnapshot(LayoutShape text, long selection) {
        this.text = text;
        this.selection = selection;
    }
}
