package unnamed;

import java.util.List;

/**
 * One slide: its size in points, its background (an ARGB colour, or null to leave the page white;
 * backgroundImage, when set, is stretched over the slide) and its shapes in drawing order.
 */
public final class SlideData {
    public final float width;
    public final float height;
    public final Integer background;
    public final ImageSource backgroundImage;
    public final List shapes;

    public SlideData(float width, float height, Integer background, ImageSource backgroundImage, List shapes) {
        this.width = width;
        this.height = height;
        this.background = background;
        this.backgroundImage = backgroundImage;
        this.shapes = shapes;
    }
}
