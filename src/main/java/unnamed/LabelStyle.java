/*
 * Holds a fixed set of label drawing values as a Shape: four edge coordinates and an inset, plus
 * text, color, sizing, visibility and image fields. All of them are set once in the constructor.
 */
package unnamed;

import java.util.List;

public final class LabelStyle extends Shape {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;
    public final float inset;
    public final String label;
    public final Integer colorCode;
    public final Integer tint;
    public final float size;
    public final TextBody style;
    public final boolean enabled;
    public final boolean visible;
    public final Float alpha;
    public final ImageSource shape;
    public final List items;

    /**
     * Every argument is stored as given, with no checks. The items list is kept by reference, so
     * later changes to it show through this object.
     */
    public LabelStyle(float left, float top, float right, float bottom, float inset, String label, Integer colorCode, Integer tint, float size, TextBody style, boolean enabled, boolean visible, Float alpha, ImageSource shape, List items) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.inset = inset;
        this.label = label;
        this.colorCode = colorCode;
        this.tint = tint;
        this.size = size;
        this.style = style;
        this.enabled = enabled;
        this.visible = visible;
        this.alpha = alpha;
        this.shape = shape;
        this.items = items;
    }

    /**
     * Only the edge and inset values are exposed through Shape's getters; the other fields are
     * read directly.
     */
    @Override
    public final float getBottom() {
        return this.bottom;
    }

    @Override
    public final float getInset() {
        return this.inset;
    }

    @Override
    public final float getRight() {
        return this.right;
    }

    @Override
    public final float getLeft() {
        return this.left;
    }

    @Override
    public final float getTop() {
        return this.top;
    }
}
