package unnamed;

/**
 * A name with one more value. DocxParser passes its block context this way: name is the part
 * images resolve against and extra, inside a table cell, a ShapeProperties of the table style id
 * and the cell's conditional formats (a List of tblStylePr elements).
 */
public final class ShapeProperties {
    public final Object name;
    public final Object extra;

    public ShapeProperties(Object name, Object extra) {
        this.name = name;
        this.extra = extra;
    }
}
