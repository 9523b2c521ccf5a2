package unnamed;

/**
 * An inline picture of the given size in points.
 */
public final class ImageRun implements InlineItem {
    public final float width;
    public final float height;
    public final ImageSource source;

    public ImageRun(float width, float height, ImageSource source) {
        this.width = width;
        this.height = height;
        this.source = source;
    }
}
