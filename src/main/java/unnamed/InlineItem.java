package unnamed;

/**
 * An item inside a paragraph: TextRun, TabRun, LineBreakRun, ImageRun or FieldRun.
 */
public interface InlineItem extends ContentItem {
}
