package unnamed;

/* Stand-in for foundation's Arrangement.spacedBy (SpacedAligned) under its minified name ub. */
public final class ub extends Arrangement {
    public final float space;
    public final Object alignment;

    public ub(float space, Object alignment) {
        super("spacedBy(" + space + ")");
        this.space = space;
        this.alignment = alignment;
    }
}
