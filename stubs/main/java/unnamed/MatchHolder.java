package unnamed;

import java.util.List;
import java.util.regex.MatchResult;

/*
 * Stand-in for Kotlin's MatchResult over a java.util.regex match (MatcherMatchResult), renamed by
 * the minifier. It keeps a snapshot of the match, so the matcher may move on.
 */
public final class MatchHolder {
    public final MatchResult matcher;

    public MatchHolder(MatchResult matcher) {
        this.matcher = matcher;
    }

    /** The whole match, then each group's text ("" for a group that took no part). */
    public List groupValues() {
        return new ReversedList(matcher);
    }

    /** The indices of the whole match, first..last. */
    public IntRange range() {
        return new IntRange(matcher.start(), matcher.end() - 1, 1);
    }
}
