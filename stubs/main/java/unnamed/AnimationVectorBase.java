package unnamed;

/* Stand-in for Compose's AnimationVector: get, getSize, newVector and set. */
public abstract class AnimationVectorBase {
    public abstract float get(int index);

    public abstract int getSize();

    public abstract AnimationVectorBase newVector();

    public abstract void set(float value, int index);
}
