package unnamed;

import android.graphics.PathMeasure;

import javax.xml.parsers.SAXParserFactory;

/**
 * One class behind several small suppliers; kind picks which. 12: the namespace-aware SAX parser
 * factory shared by the OOXML readers. 21: the path measure a trimmed vector path (TrimmedPath)
 * measures with. 22: PageSource's EMPTY, which nothing reads.
 */
public final class SharedProvider implements Producer {
    public final byte kind;

    public SharedProvider(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object produce() {
        if (kind == 21) {
            return new PathMeasurer(new PathMeasure());
        }
        if (kind == 22) {
            throw new UnsupportedOperationException("PageSource.EMPTY is not read in this app");
        }
        SAXParserFactory factory = SAXParserFactory.newInstance();
        factory.setNamespaceAware(true);
        return factory;
    }
}
