package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/*
 * Stand-in for two Kotlin classes the minifier merged under one name: Ref.ObjectRef (a captured
 * var, value) and Regex (built from a pattern; findAll gives its matches, replace puts a function
 * of each match, which receives a MatchHolder, in its place).
 */
public final class MutableRef {
    public Object value;
    private final Pattern pattern;

    public MutableRef() {
        this.pattern = null;
    }

    public MutableRef(String pattern) {
        this.pattern = Pattern.compile(pattern);
    }

    /** The matches of regex in input, in order, as MatchHolders. */
    public static MappedSequence findAll(MutableRef regex, String input) {
        return new MappedSequence(regex.pattern.matcher(input), null, (byte) 0);
    }

    public String replace(CharSequence input, Converter transform) {
        Matcher matcher = pattern.matcher(input);
        StringBuilder result = new StringBuilder();
        int last = 0;
        while (matcher.find()) {
            result.append(input, last, matcher.start());
            result.append((CharSequence) transform.convert(new MatchHolder(matcher.toMatchResult())));
            last = matcher.end();
        }
        return result.append(input, last, input.length()).toString();
    }
}
