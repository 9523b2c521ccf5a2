package unnamed;

/**
 * Anything in the Word model: a block of a section (ParagraphBlock, SectionBlock for a table,
 * BlockSeparator) or an inline item of a paragraph (InlineItem).
 */
public interface ContentItem {
}
