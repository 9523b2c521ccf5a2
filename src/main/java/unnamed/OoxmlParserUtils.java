/*
 * Reads Office Open XML parts with SAX. Attribute lists are flattened into maps keyed by prefixed
 * names. Whole parts are either built into an ElementNode tree or streamed to a visitor. Both
 * parse methods get their SAXParserFactory from SAX_FACTORY and feed the EntryStream to it through
 * an InputSource.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public abstract class OoxmlParserUtils
{
  /* Maps known namespace URIs to the prefixes used as attribute name prefixes */
  public static final Map NAMESPACE_PREFIXES = MapFactory.mapOf(
    new KeyValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "r"),
    new KeyValue("http://purl.oclc.org/ooxml/officeDocument/relationships", "r"),
    new KeyValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w"),
    new KeyValue("http://purl.oclc.org/ooxml/wordprocessingml/main", "w"),
    new KeyValue("http://schemas.microsoft.com/office/word/2010/wordml", "w14"),
    new KeyValue("http://schemas.openxmlformats.org/drawingml/2006/main", "a"),
    new KeyValue("http://purl.oclc.org/ooxml/drawingml/main", "a"),
    new KeyValue("http://schemas.openxmlformats.org/presentationml/2006/main", "p"),
    new KeyValue("http://schemas.openxmlformats.org/spreadsheetml/2006/main", "x"),
    new KeyValue("http://schemas.openxmlformats.org/markup-compatibility/2006", "mc"),
    new KeyValue("urn:schemas-microsoft-com:office:office", "o"),
    new KeyValue("urn:schemas-microsoft-com:vml", "v"),
    new KeyValue("http://www.w3.org/XML/1998/namespace", "xml")
  );

  /**
   * Both parse methods read their parser factory through this holder's getValue.
   */
  public static final LazyValue SAX_FACTORY = new LazyValue(
    new SharedProvider((byte) 12)
  );

  /**
   * Keys are prefix:localName when the attribute has a namespace URI, and the bare local name
   * otherwise. The prefix comes from NAMESPACE_PREFIXES. Failing that, it is the part of the
   * qualified name before its colon, with "ns" passed as the fallback. For example, id in the
   * relationships namespace becomes "r:id", and an unknown URI with qName foo:bar gives "foo:bar".
   */
  public static Map getAttributesMap(Attributes attributes) {
    // An element with no attributes gets the shared empty map rather than a new HashMap.
    if (attributes.getLength() == 0) {
      return NoEntriesMap.INSTANCE;
    } else {
      HashMap map = new HashMap(attributes.getLength() * 2);
      int i = 0;

      for (int length = attributes.getLength(); i < length; ++i) {
        String uri = attributes.getURI(i);
        String localName = attributes.getLocalName(i);
        // A SAX parser without namespace processing may leave localName empty, so the name is cut
        // from the qualified name after its colon.
        if (localName == null || localName.length() == 0) {
          String qName = attributes.getQName(i);
          localName = TextSplitting.substringAfter(qName, ':', qName);
        }

        if (uri != null && uri.length() != 0) {
          String prefix = (String) NAMESPACE_PREFIXES.get(uri);
          if (prefix == null) {
            String qName = attributes.getQName(i);
            prefix = TextSplitting.substringBefore(qName, ':', "ns");
          }

          localName = StringConcat.join(prefix, ":", localName);
        }

        // A later attribute that resolves to the same key overwrites the earlier value.
        map.put(localName, attributes.getValue(i));
      }

      return map;
    }
  }

  /**
   * Returns value when it is non-empty, and otherwise the part of qualifiedName after its colon. A
   * null qualifiedName is treated as empty.
   */
  public static String getPrefixOrDefault(String value, String qualifiedName) {
    return value != null && value.length() != 0 ? value : TextSplitting.substringAfter(qualifiedName != null ? qualifiedName : "", ':', qualifiedName != null ? qualifiedName : "");
  }

  public static ElementNode parseDocument(EntryStream stream, Converter listener)
    throws IOException, ParserConfigurationException, SAXException {
    // A synthetic #document node seeds the node stack handed to the handler, and flags starts with
    // a matching FALSE entry.
    ElementNode document = new ElementNode("#document", NoEntriesMap.INSTANCE);
    ArrayList nodes = new ArrayList();
    nodes.add(document);
    ArrayList flags = new ArrayList();
    flags.add(Boolean.FALSE);
    DocumentTreeHandler handler = new DocumentTreeHandler(nodes, flags, listener);
    Object factory = SAX_FACTORY.getValue();
    ((SAXParserFactory) factory).newSAXParser().parse(new InputSource(stream), handler);
    // The first child of the synthetic node is the document element. If parsing produced none, the
    // synthetic node itself is returned.
    ElementNode root = (ElementNode) CollectionHelpers.firstOrNull(document.children);
    return root == null ? document : root;
  }

  public static void parseRelationships(EntryStream stream, Set names, ElementVisitor visitor)
    throws IOException, ParserConfigurationException, SAXException {
    // The handler shares this text buffer and counter. Results reach the caller only through
    // visitor, so nothing is returned.
    StringBuilder text = new StringBuilder();
    IntHolder counter = new IntHolder();
    ElementTextHandler handler = new ElementTextHandler(names, counter, text, visitor);
    Object factory = SAX_FACTORY.getValue();
    ((SAXParserFactory) factory).newSAXParser().parse(new InputSource(stream), handler);
  }
}
