package unnamed;

import kotlin.text.Regex;

/*
 * Stand-in for two Kotlin classes the minifier merged under one name: Ref.ObjectRef (a captured
 * var, value) and Regex (built from a pattern; replace with a function of each match, which
 * receives a MatchHolder).
 */
public final class MutableRef {
    public Object value;
    private final Regex regex;

    public MutableRef() {
        this.regex = null;
    }

    public MutableRef(String pattern) {
        this.regex = new Regex(pattern);
    }

    public String replace(CharSequence input, Converter transform) {
        return regex.replace(input, match -> (CharSequence) transform.convert(new MatchHolder(match)));
    }
}
