package unnamed;

/* Stand-in for foundation's Arrangement.spacedBy (SpacedAligned). */
public final class SpacedArrangement extends Arrangement {
    public final float space;
    public final Object alignment;

    public SpacedArrangement(float space, Object alignment) {
        super("spacedBy(" + space + ")");
        this.space = space;
        this.alignment = alignment;
    }
}
