package unnamed;

/**
 * One class behind several small functions; kind picks which. 1: parse option for WordprocessingML
 * parts, keeping character data only in the elements that carry document text (t, instrText).
 * 2: an ElementNode to its collected text.
 */
public final class ParseOptions implements Converter {
    public final byte kind;

    public ParseOptions(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object convert(Object value) {
        switch (kind) {
            case 1:
                return Boolean.valueOf("t".equals(value) || "instrText".equals(value));
            default:
                return ((ElementNode) value).getText();
        }
    }
}
