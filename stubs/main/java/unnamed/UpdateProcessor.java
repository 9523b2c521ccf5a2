package unnamed;

import java.util.ArrayList;

/* Stand-in for Compose's MultiParagraph: its paragraphs. */
public final class UpdateProcessor {
    public final ArrayList children = new ArrayList();
}
