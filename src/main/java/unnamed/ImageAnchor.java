package unnamed;

/**
 * A picture on a worksheet: the cell its top-left corner is in, the offset inside that cell and
 * the picture's size, all in points.
 */
public final class ImageAnchor {
    public final int column;
    public final float columnOffset;
    public final int row;
    public final float rowOffset;
    public final float width;
    public final float height;
    public final PackagePartImage image;

    public ImageAnchor(int column, float columnOffset, int row, float rowOffset, float width, float height,
                       PackagePartImage image) {
        this.column = column;
        this.columnOffset = columnOffset;
        this.row = row;
        this.rowOffset = rowOffset;
        this.width = width;
        this.height = height;
        this.image = image;
    }
}
