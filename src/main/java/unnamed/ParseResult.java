package unnamed;

import java.util.List;

/**
 * What a parser hands to DocumentConverter. Word: a list of Pair(SectionProperties, List of
 * blocks), one per section; presentations: a list of slides.
 */
public final class ParseResult {
    public final List items;

    public ParseResult(List items) {
        this.items = items;
    }
}
