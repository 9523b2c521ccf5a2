package unnamed;

/* Stand-in for Compose's AnimationVector: a fixed number of float components; compile-only. */
public class AnimationVector {
    private final float[] values;

    public AnimationVector(float... values) {
        this.values = values;
    }

    public float get(int index) {
        return values[index];
    }

    public int size() {
        return values.length;
    }
}
