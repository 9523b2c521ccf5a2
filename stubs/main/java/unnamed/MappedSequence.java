package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.regex.Matcher;

import kotlin.sequences.Sequence;

/*
 * Stand-in for two of Kotlin's sequences that the minifier merged under one name, told apart by
 * kind: 0 the matches of a regex in a text, one after another (Regex.findAll), and 3 a sequence
 * with a function applied to each element (Sequence.map).
 */
public final class MappedSequence implements Sequence {
    private final Object source;
    private final Object function;
    private final byte kind;

    public MappedSequence(Object source, Object function, byte kind) {
        this.source = source;
        this.function = function;
        this.kind = kind;
    }

    @Override
    public Iterator iterator() {
        if (kind == 3) {
            Iterator elements = ((Sequence) source).iterator();
            Converter transform = (Converter) function;
            return new Iterator() {
                public boolean hasNext() {
                    return elements.hasNext();
                }

                public Object next() {
                    return transform.convert(elements.next());
                }
            };
        }
        Matcher matcher = (Matcher) source;
        return new Iterator() {
            private Boolean found;

            public boolean hasNext() {
                if (found == null) {
                    found = matcher.find();
                }
                return found;
            }

            public Object next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                found = null;
                return new MatchHolder(matcher.toMatchResult());
            }
        };
    }
}
