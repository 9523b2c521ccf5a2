package unnamed;

/**
 * Parse option for OpcPackage.parseXmlPart. Kind 2 keeps the character data of every element
 * (relationships, workbook, styles, theme, numbering and drawing parts, where text is rare and
 * small, e.g. the col/row/colOff/rowOff of a drawing anchor).
 */
public final class XmlParseOptions implements Converter {
    public final byte kind;

    public XmlParseOptions(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object convert(Object tag) {
        return Boolean.TRUE;
    }
}
