package unnamed;

/**
 * A Word binary file's section properties as read from its SEPX sprms, starting at Word's
 * defaults: a new page, no title page, portrait Letter, 1-inch margins, headers and footers half
 * an inch from the edge. Lengths in points.
 */
public final class SectionProps {
    public boolean continuous;
    public boolean titlePage;
    public boolean landscape;
    public float marginTop = 72.0f;
    public float marginBottom = 72.0f;
    public float marginLeft = 90.0f;
    public float marginRight = 90.0f;
    public float headerDistance = 36.0f;
    public float footerDistance = 36.0f;
    public float pageWidth = 612.0f;
    public float pageHeight = 792.0f;
}
