package unnamed;

/* Stand-in for Compose's Matrix (minified mn0): its float values a. */
public final class mn0 {
    public final float[] a;

    public mn0(float[] a) {
        this.a = a;
    }
}
