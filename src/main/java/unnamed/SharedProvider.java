package unnamed;

import javax.xml.parsers.SAXParserFactory;

/**
 * One class behind several small suppliers; kind picks which. 12: the namespace-aware SAX parser
 * factory shared by the OOXML readers.
 */
public final class SharedProvider implements Producer {
    public final byte kind;

    public SharedProvider(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object produce() {
        SAXParserFactory factory = SAXParserFactory.newInstance();
        factory.setNamespaceAware(true);
        return factory;
    }
}
