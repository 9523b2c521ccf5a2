package unnamed;

import java.util.Map;

/**
 * A style of a word-processing package: id, type (paragraph, character, table, numbering), the
 * style it is based on, its pPr, rPr, tblPr and tcPr elements, and its conditional table formats
 * (tblStylePr) by type.
 */
public final class StyleDefinition {
    public final String styleId;
    public final String type;
    public final String basedOn;
    public final ElementNode paragraphProperties;
    public final ElementNode runProperties;
    public final ElementNode tableProperties;
    public final ElementNode cellProperties;
    public final Map conditionalStyles;

    public StyleDefinition(String styleId, String type, String basedOn, ElementNode paragraphProperties, ElementNode runProperties,
            ElementNode tableProperties, ElementNode cellProperties, Map conditionalStyles) {
        this.styleId = styleId;
        this.type = type;
        this.basedOn = basedOn;
        this.paragraphProperties = paragraphProperties;
        this.runProperties = runProperties;
        this.tableProperties = tableProperties;
        this.cellProperties = cellProperties;
        this.conditionalStyles = conditionalStyles;
    }
}
