/*
 * Pairs optional span and paragraph options as a value type. Equality compares both with the
 * null-aware areEqual helper, and the hash combines them with factor 31, treating a null part as
 * 0.
 */
package unnamed;

public final class PlatformTextStyle {
    public final SpanStyleOptions spanStyle;
    public final ParagraphStyleOptions paragraphStyle;

    public PlatformTextStyle(SpanStyleOptions spanStyle, ParagraphStyleOptions paragraphStyle) {
        this.spanStyle = spanStyle;
        this.paragraphStyle = paragraphStyle;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlatformTextStyle)) {
            return false;
        }
        PlatformTextStyle style = (PlatformTextStyle) other;
        ParagraphStyleOptions otherParagraph = style.paragraphStyle;
        if (!ComposeUtils.areEqual(this.paragraphStyle, otherParagraph)) {
            return false;
        }
        if (!ComposeUtils.areEqual(spanStyle, style.spanStyle)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        SpanStyleOptions span = this.spanStyle;
        int result = (span != null ? span.hashCode() : 0) * 31;
        ParagraphStyleOptions paragraph = this.paragraphStyle;
        // Example: span hash 2 and paragraph null give 2 * 31 + 0 = 62, while span null and
        // paragraph hash 2 give 2, so the two fields are not interchangeable in the hash.
        return result + (paragraph != null ? paragraph.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "PlatformTextStyle(spanStyle=" + spanStyle + ", paragraphSyle=" + paragraphStyle + ")";
    }
}
