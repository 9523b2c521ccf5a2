/*
 * Value holder for a page index, the selected text, its rects list and start and end positions.
 * equals, hashCode and toString are built from all five fields, in declaration order.
 */
package unnamed;

import java.util.List;

public final class TextSelection {
    public final int pageIndex;
    public final String text;
    public final List rects;
    public final Position start;
    public final Position end;

    public TextSelection(int pageIndex, String text, List rects, Position start, Position end) {
        this.pageIndex = pageIndex;
        this.text = text;
        this.rects = rects;
        this.start = start;
        this.end = end;
    }

    public String toString() {
        return "TextSelection(pageIndex=" + this.pageIndex + ", text=" + this.text + ", rects=" + this.rects + ", start=" + this.start + ", end=" + this.end + ")";
    }

    public int hashCode() {
        int hash = Integer.hashCode(this.pageIndex);
        // Standard combination with a multiplier of 31. text, rects, start and end must all be
        // non-null here, or a NullPointerException is thrown.
        return (((((((hash * 31) + this.text.hashCode()) * 31) + this.rects.hashCode()) * 31) + this.start.hashCode()) * 31) + this.end.hashCode();
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TextSelection)) return false;

        TextSelection that = (TextSelection) other;
        if (this.pageIndex != that.pageIndex) return false;
        if (!UiHelpersKt.safeEquals(this.text, that.text)) return false;
        // rects is compared with its own equals, so this.rects must be non-null.
        if (!this.rects.equals(that.rects)) return false;
        if (!UiHelpersKt.safeEquals(this.start, that.start)) return false;
        return UiHelpersKt.safeEquals(this.end, that.end);
    }
}
