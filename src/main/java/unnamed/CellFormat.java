package unnamed;

/**
 * How a cell looks: font and its colour, underline and strikethrough, fill, alignment, wrapping,
 * indent level, text rotation (degrees as stored, 255 for vertical text) and the four borders.
 */
public final class CellFormat {
    public final FontSpec font;
    public final int color;
    public final boolean underline;
    public final boolean strikethrough;
    /** ARGB fill colour, or null for no fill. */
    public final Integer fill;
    public final HorizontalAlign horizontalAlignment;
    public final VerticalAlign verticalAlignment;
    public final boolean wrap;
    public final int indent;
    public final int rotation;
    public final BorderSide top;
    public final BorderSide left;
    public final BorderSide bottom;
    public final BorderSide right;

    /** The plain format of a cell with no style: the font in black, bottom aligned. */
    public CellFormat(FontSpec font) {
        this(font, -16777216, false, false, null, HorizontalAlign.GENERAL, VerticalAlign.BOTTOM,
                false, 0, 0, null, null, null, null);
    }

    public CellFormat(FontSpec font, int color, boolean underline, boolean strikethrough, Integer fill,
                      HorizontalAlign horizontalAlignment, VerticalAlign verticalAlignment,
                      boolean wrap, int indent, int rotation,
                      BorderSide top, BorderSide left, BorderSide bottom, BorderSide right) {
        this.font = font;
        this.color = color;
        this.underline = underline;
        this.strikethrough = strikethrough;
        this.fill = fill;
        this.horizontalAlignment = horizontalAlignment;
        this.verticalAlignment = verticalAlignment;
        this.wrap = wrap;
        this.indent = indent;
        this.rotation = rotation;
        this.top = top;
        this.left = left;
        this.bottom = bottom;
        this.right = right;
    }

    /** True when the format shows on an empty cell: a fill or a border. */
    public final boolean hasFormatting() {
        return fill != null || top != null || left != null || bottom != null || right != null;
    }
}
