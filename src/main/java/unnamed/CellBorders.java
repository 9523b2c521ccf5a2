package unnamed;

/**
 * The borders of a table or a cell; null sides are not set at this level.
 */
public final class CellBorders {
    public final BorderSide top;
    public final BorderSide left;
    public final BorderSide bottom;
    public final BorderSide right;
    public final BorderSide insideH;
    public final BorderSide insideV;

    public CellBorders(BorderSide top, BorderSide left, BorderSide bottom, BorderSide right, BorderSide insideH, BorderSide insideV) {
        this.top = top;
        this.left = left;
        this.bottom = bottom;
        this.right = right;
        this.insideH = insideH;
        this.insideV = insideV;
    }

    /**
     * The callers' Kotlin default-argument form: a set bit of defaultsMask over (top, left,
     * bottom, right, insideH, insideV) leaves that side null; the inside lines are always null.
     */
    public CellBorders(BorderSide top, BorderSide left, BorderSide bottom, BorderSide right, int defaultsMask) {
        this((defaultsMask & 1) != 0 ? null : top, (defaultsMask & 2) != 0 ? null : left,
                (defaultsMask & 4) != 0 ? null : bottom, (defaultsMask & 8) != 0 ? null : right, null, null);
    }
}
