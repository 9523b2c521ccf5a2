package unnamed;

/* Stand-in for Compose animation's AnimationVector4D: four components, named as the rectangle they carry. */
public final class Rect extends AnimationVector {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public Rect(float left, float top, float right, float bottom) {
        super(left, top, right, bottom);
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
