package unnamed;

import java.util.ArrayList;

/* Stand-in for Compose's MultiParagraph (renamed UpdateProcessor): its paragraphs. */
public final class UpdateProcessor {
    public final ArrayList children = new ArrayList();
}
