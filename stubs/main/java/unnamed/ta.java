package unnamed;

/* Stand-in for Compose's AnimationVector under its minified name ta: a get, b size, c newVector, e set. */
public abstract class ta {
    public abstract float a(int index);

    public abstract int b();

    public abstract ta c();

    public abstract void e(float value, int index);
}
