package unnamed;

/* Stand-in for Compose's AnimationVector: a get, b size, c newVector, e set. */
public abstract class AnimationVectorBase {
    public abstract float a(int index);

    public abstract int b();

    public abstract AnimationVectorBase c();

    public abstract void e(float value, int index);
}
