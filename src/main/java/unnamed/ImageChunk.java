package unnamed;

/**
 * An image on a line: its x, size and source; it stands on the baseline.
 */
public final class ImageChunk {
    public final float x;
    public final float width;
    public final float height;
    public final ImageSource source;

    public ImageChunk(float x, float width, float height, ImageSource source) {
        this.x = x;
        this.width = width;
        this.height = height;
        this.source = source;
    }
}
