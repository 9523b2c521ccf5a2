package unnamed;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX handler behind OoxmlParserUtils.parseDocument: builds the ElementNode tree. nodes is the
 * stack of open elements (the synthetic document at the bottom) and keepText the parallel stack of
 * flags telling whether an element keeps its character data; the option decides that per tag name
 * (it returns Boolean.TRUE to keep).
 */
public final class DocumentTreeHandler extends DefaultHandler {
    public final ArrayList nodes;
    public final ArrayList keepText;
    public final Converter option;

    public DocumentTreeHandler(ArrayList nodes, ArrayList keepText, Converter option) {
        this.nodes = nodes;
        this.keepText = keepText;
        this.option = option;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        String tag = OoxmlParserUtils.getPrefixOrDefault(localName, qName);
        ElementNode node = new ElementNode(tag, OoxmlParserUtils.getAttributesMap(attributes));
        ((ElementNode) nodes.get(nodes.size() - 1)).children.add(node);
        nodes.add(node);
        keepText.add(Boolean.valueOf(option != null && Boolean.TRUE.equals(option.convert(tag))));
    }

    @Override
    public void characters(char[] ch, int start, int length) {
        if (((Boolean) keepText.get(keepText.size() - 1)).booleanValue()) {
            ElementNode node = (ElementNode) nodes.get(nodes.size() - 1);
            if (node.text == null) {
                node.text = new StringBuilder();
            }
            node.text.append(ch, start, length);
        }
    }

    @Override
    public void endElement(String uri, String localName, String qName) {
        nodes.remove(nodes.size() - 1);
        keepText.remove(keepText.size() - 1);
    }
}
