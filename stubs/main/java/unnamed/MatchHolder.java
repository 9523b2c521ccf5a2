package unnamed;

import java.util.List;

import kotlin.text.MatchResult;

/* Stand-in for Kotlin's MatchResult (one regex match), renamed by the minifier. */
public final class MatchHolder {
    private final MatchResult match;

    public MatchHolder(MatchResult match) {
        this.match = match;
    }

    /** The whole match, then each group's text ("" for a group that took no part). */
    public List groupValues() {
        return match.getGroupValues();
    }
}
