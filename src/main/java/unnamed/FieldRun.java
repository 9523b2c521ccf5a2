package unnamed;

/**
 * A field whose value is known only when the pages are laid out; fieldData says which.
 */
public final class FieldRun implements InlineItem {
    public final FieldKind fieldData;
    public final TextProperties style;

    public FieldRun(FieldKind fieldData, TextProperties style) {
        this.fieldData = fieldData;
        this.style = style;
    }
}
