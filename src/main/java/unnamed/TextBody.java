package unnamed;

import java.util.List;

/**
 * The text of a shape: its paragraphs, the insets between the shape's box and the text in points,
 * the vertical anchor (0 top, 1 middle, 2 bottom), whether lines wrap at the box's width, whether
 * text that overflows the box may be shrunk to fit, and a font scale given by the file (in
 * thousandths of a percent, 100000 = full size; 0 when none is given).
 */
public final class TextBody {
    public final List paragraphs;
    public final float insetLeft;
    public final float insetTop;
    public final float insetRight;
    public final float insetBottom;
    public final int anchor;
    public final boolean wrap;
    public final boolean shrinkToFit;
    public final int fontScale;

    public TextBody(List paragraphs, float insetLeft, float insetTop, float insetRight, float insetBottom, int anchor, boolean wrap, boolean shrinkToFit, int fontScale) {
        this.paragraphs = paragraphs;
        this.insetLeft = insetLeft;
        this.insetTop = insetTop;
        this.insetRight = insetRight;
        this.insetBottom = insetBottom;
        this.anchor = anchor;
        this.wrap = wrap;
        this.shrinkToFit = shrinkToFit;
        this.fontScale = fontScale;
    }
}
