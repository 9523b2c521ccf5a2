package unnamed;

/**
 * One border line: width in points (0 = explicitly none) and ARGB colour.
 */
public final class BorderSide {
    public final float width;
    public final int argb;

    public BorderSide(float width, int argb) {
        this.width = width;
        this.argb = argb;
    }
}
