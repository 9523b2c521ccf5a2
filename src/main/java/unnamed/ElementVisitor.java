package unnamed;

import java.util.Map;

/**
 * Receives the elements of a streamed XML part: each start tag with its attributes (keyed as in
 * OoxmlParserUtils.getAttributesMap), and each end tag with the text collected inside it (empty
 * unless the element is one of the names the parse collects text for).
 */
public interface ElementVisitor {
    void onStartElement(String name, Map attributes);

    void onElementText(String name, String text);
}
