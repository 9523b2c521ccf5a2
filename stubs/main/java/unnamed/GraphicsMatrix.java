package unnamed;

/* Stand-in for Compose's Matrix: its float values a. */
public final class GraphicsMatrix {
    public final float[] a;

    public GraphicsMatrix(float[] a) {
        this.a = a;
    }
}
