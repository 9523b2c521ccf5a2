package unnamed;

/**
 * A shape placed on a slide, in points from the slide's top left corner. The getters keep the
 * names the shapes implement: left = x, top = y, right = width, bottom = height, and inset = the
 * clockwise rotation in degrees about the shape's centre.
 */
public abstract class Shape {
    public abstract float getLeft();

    public abstract float getTop();

    public abstract float getRight();

    public abstract float getBottom();

    public abstract float getInset();
}
