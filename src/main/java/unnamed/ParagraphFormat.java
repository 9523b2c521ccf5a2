package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * A paragraph's layout: alignment, left and right indent, first-line indent (negative = hanging),
 * space before and after (points), line spacing, tab stops (points, List of Float), shading (ARGB
 * or null), bottom and top border (or null), page break before, keep with next.
 */
public final class ParagraphFormat {
    public final Alignment alignment;
    public final float indentLeft;
    public final float indentRight;
    public final float firstLineIndent;
    public final float spaceBefore;
    public final float spaceAfter;
    public final LineSpacing lineSpacing;
    public final List tabStops;
    public final Integer shading;
    public final BorderSide borderBottom;
    public final BorderSide borderTop;
    public final boolean pageBreakBefore;
    public final boolean keepNext;

    public ParagraphFormat(Alignment alignment, float indentLeft, float indentRight, float firstLineIndent, float spaceBefore,
            float spaceAfter, LineSpacing lineSpacing, List tabStops, Integer shading, BorderSide borderBottom,
            BorderSide borderTop, boolean pageBreakBefore, boolean keepNext) {
        this.alignment = alignment;
        this.indentLeft = indentLeft;
        this.indentRight = indentRight;
        this.firstLineIndent = firstLineIndent;
        this.spaceBefore = spaceBefore;
        this.spaceAfter = spaceAfter;
        this.lineSpacing = lineSpacing;
        this.tabStops = tabStops;
        this.shading = shading;
        this.borderBottom = borderBottom;
        this.borderTop = borderTop;
        this.pageBreakBefore = pageBreakBefore;
        this.keepNext = keepNext;
    }

    /**
     * The callers' Kotlin default-argument form, without tab stops: a set bit of defaultsMask over
     * the 13 fields in order takes the default (LEFT, 0, single spacing, no tab stops, null,
     * false).
     */
    public ParagraphFormat(Alignment alignment, float indentLeft, float indentRight, float firstLineIndent, float spaceBefore,
            float spaceAfter, LineSpacing lineSpacing, Integer shading, BorderSide borderBottom, BorderSide borderTop,
            boolean pageBreakBefore, boolean keepNext, int defaultsMask) {
        this((defaultsMask & 1) != 0 || alignment == null ? Alignment.LEFT : alignment,
                (defaultsMask & 2) != 0 ? 0.0f : indentLeft,
                (defaultsMask & 4) != 0 ? 0.0f : indentRight,
                (defaultsMask & 8) != 0 ? 0.0f : firstLineIndent,
                (defaultsMask & 16) != 0 ? 0.0f : spaceBefore,
                (defaultsMask & 32) != 0 ? 0.0f : spaceAfter,
                (defaultsMask & 64) != 0 || lineSpacing == null ? new MultipleLineSpacing(1.0f) : lineSpacing,
                Collections.emptyList(),
                (defaultsMask & 256) != 0 ? null : shading,
                (defaultsMask & 512) != 0 ? null : borderBottom,
                (defaultsMask & 1024) != 0 ? null : borderTop,
                (defaultsMask & 2048) == 0 && pageBreakBefore,
                (defaultsMask & 4096) == 0 && keepNext);
    }

    /**
     * The callers' Kotlin copy with no values passed: a field whose bit of keepMask is clear
     * becomes 0 or false. The callers clear only the space before (bit 16), the space after
     * (bit 32) and page break before (bit 2048); e.g. 0x1FDF clears the space after.
     */
    public static ParagraphFormat copy(ParagraphFormat format, int keepMask) {
        return new ParagraphFormat(format.alignment, format.indentLeft, format.indentRight, format.firstLineIndent,
                (keepMask & 16) != 0 ? format.spaceBefore : 0.0f,
                (keepMask & 32) != 0 ? format.spaceAfter : 0.0f,
                format.lineSpacing, format.tabStops, format.shading, format.borderBottom, format.borderTop,
                (keepMask & 2048) != 0 && format.pageBreakBefore,
                format.keepNext);
    }
}
