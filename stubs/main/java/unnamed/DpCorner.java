package unnamed;

/* Stand-in for Compose's CornerSize as a percent (renamed DpCorner). */
public final class DpCorner {
    public final float size;

    public DpCorner(float size) {
        this.size = size;
    }
}
