package unnamed;

/**
 * A picture on a slide: its box in points (x, y, width, height), clockwise rotation in degrees,
 * the image, the part of the image shown (crop: fractions cut from the left, top, right and bottom
 * edges, null for the whole image) and its outline (lineColor null for none, lineWidth in points).
 */
public final class PictureShape extends Shape {
    public final float x;
    public final float y;
    public final float width;
    public final float height;
    public final float rotation;
    public final ImageSource source;
    public final float[] crop;
    public final Integer lineColor;
    public final float lineWidth;

    public PictureShape(float x, float y, float width, float height, float rotation, ImageSource source, float[] crop, Integer lineColor, float lineWidth) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.source = source;
        this.crop = crop;
        this.lineColor = lineColor;
        this.lineWidth = lineWidth;
    }

    @Override
    public final float getLeft() {
        return this.x;
    }

    @Override
    public final float getTop() {
        return this.y;
    }

    @Override
    public final float getRight() {
        return this.width;
    }

    @Override
    public final float getBottom() {
        return this.height;
    }

    @Override
    public final float getInset() {
        return this.rotation;
    }
}
