package unnamed;

/* Stand-in for Compose's CornerSize as a percent. */
public final class DpCorner {
    public final float size;

    public DpCorner(float size) {
        this.size = size;
    }
}
