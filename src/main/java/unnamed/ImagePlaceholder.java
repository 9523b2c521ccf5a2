package unnamed;

/**
 * An image that cannot be drawn, shown as an empty box. kind 0: a VML shape; 1: a relationship
 * that leads to no part; 2: a chart.
 */
public final class ImagePlaceholder extends ImageSource {
    public final byte kind;

    public ImagePlaceholder(byte kind) {
        this.kind = kind;
    }
}
