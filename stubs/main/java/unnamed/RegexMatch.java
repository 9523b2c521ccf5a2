/* Stand-in for Kotlin's MatchResult over a java.util.regex.Matcher (kotlin.text.MatcherMatchResult), renamed by the minifier. */
package unnamed;

import java.util.regex.Matcher;

public final class RegexMatch {
    public final Matcher matcher;
    public final CharSequence input;

    public RegexMatch(Matcher matcher, CharSequence input) {
        this.matcher = matcher;
        this.input = input;
    }
}
