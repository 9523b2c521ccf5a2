package unnamed;

import java.util.List;

/**
 * Replaces one %1..%9 of a list level's text (a MatchHolder of "%([1-9])") by that level's
 * counter in that level's number format, or in decimal when the current level is legal (isLgl).
 * A level not counted yet shows its start value. kind is the merged class's selector.
 */
public final class NumberReplacer implements Converter {
    public final int[] counters;
    public final List levels;
    public final NumberingLevel current;
    public final byte kind;

    public NumberReplacer(int[] counters, List levels, NumberingLevel current, byte kind) {
        this.counters = counters;
        this.levels = levels;
        this.current = current;
        this.kind = kind;
    }

    @Override
    public Object convert(Object match) {
        int index = Integer.parseInt((String) ((MatchHolder) match).groupValues().get(1)) - 1;
        NumberingLevel level = (NumberingLevel) CollectionUtils.getOrNull(index, levels);
        int value = counters[index];
        if (value == Integer.MIN_VALUE) {
            value = level != null ? level.start : 1;
        }
        String format = current.legal || level == null ? "decimal" : level.format;
        return NumberFormatter.format(format, value);
    }
}
