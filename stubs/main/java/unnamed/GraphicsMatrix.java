package unnamed;

/* Stand-in for Compose's Matrix: its float values. */
public final class GraphicsMatrix {
    public final float[] values;

    public GraphicsMatrix(float[] a) {
        this.values = a;
    }
}
