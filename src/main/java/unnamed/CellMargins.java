package unnamed;

/**
 * Table cell margins in points. kind is the merged class's selector; 0 for cell margins.
 */
public final class CellMargins {
    public final float top;
    public final float left;
    public final float bottom;
    public final float right;
    public final byte kind;

    public CellMargins(float top, float left, float bottom, float right, byte kind) {
        this.top = top;
        this.left = left;
        this.bottom = bottom;
        this.right = right;
        this.kind = kind;
    }
}
