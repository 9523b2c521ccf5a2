package unnamed;

import java.util.List;

/**
 * One ';'-separated section of a number format: its tokens, the colour it names (or null),
 * whether it formats dates, whether it has AM/PM, and its condition as (operator, bound) or null.
 */
public final class FormatSection {
    public final List<FormatToken> tokens;
    public final Integer color;
    public final boolean isDate;
    public final boolean hasAmPm;
    public final Pair condition;

    public FormatSection(List<FormatToken> tokens, Integer color, boolean isDate, boolean hasAmPm, Pair condition) {
        this.tokens = tokens;
        this.color = color;
        this.isDate = isDate;
        this.hasAmPm = hasAmPm;
        this.condition = condition;
    }
}
