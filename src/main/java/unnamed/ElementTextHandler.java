package unnamed;

import java.util.Set;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX handler behind OoxmlParserUtils.parseRelationships: hands each element to the visitor and
 * collects character data only inside elements named in names. depth counts the open collecting
 * elements; text is the shared buffer, emptied when the outermost one starts.
 */
public final class ElementTextHandler extends DefaultHandler {
    public final Set names;
    public final IntHolder depth;
    public final StringBuilder text;
    public final ElementVisitor visitor;

    public ElementTextHandler(Set names, IntHolder depth, StringBuilder text, ElementVisitor visitor) {
        this.names = names;
        this.depth = depth;
        this.text = text;
        this.visitor = visitor;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        String name = OoxmlParserUtils.getPrefixOrDefault(localName, qName);
        if (names.contains(name)) {
            if (depth.value == 0) {
                text.setLength(0);
            }
            depth.value++;
        }
        visitor.onStartElement(name, OoxmlParserUtils.getAttributesMap(attributes));
    }

    @Override
    public void characters(char[] ch, int start, int length) {
        if (depth.value > 0) {
            text.append(ch, start, length);
        }
    }

    @Override
    public void endElement(String uri, String localName, String qName) {
        String name = OoxmlParserUtils.getPrefixOrDefault(localName, qName);
        String collected = "";
        if (names.contains(name) && depth.value > 0) {
            depth.value--;
            collected = text.toString();
            if (depth.value == 0) {
                text.setLength(0);
            }
        }
        visitor.onElementText(name, collected);
    }
}
