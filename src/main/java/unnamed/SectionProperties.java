package unnamed;

import java.util.List;

/**
 * A section's page: size and margins in points, header and footer distances, the header and
 * footer blocks, the first-page header and footer (null unless the section has a title page) and
 * whether the section continues on the previous section's page.
 */
public final class SectionProperties {
    public final float pageWidth;
    public final float pageHeight;
    public final float marginTop;
    public final float marginBottom;
    public final float marginLeft;
    public final float marginRight;
    public final float headerDistance;
    public final float footerDistance;
    public final List header;
    public final List footer;
    public final List firstHeader;
    public final List firstFooter;
    public final boolean continuous;

    public SectionProperties(float pageWidth, float pageHeight, float marginTop, float marginBottom, float marginLeft,
            float marginRight, float headerDistance, float footerDistance, List header, List footer, List firstHeader,
            List firstFooter, boolean continuous) {
        this.pageWidth = pageWidth;
        this.pageHeight = pageHeight;
        this.marginTop = marginTop;
        this.marginBottom = marginBottom;
        this.marginLeft = marginLeft;
        this.marginRight = marginRight;
        this.headerDistance = headerDistance;
        this.footerDistance = footerDistance;
        this.header = header;
        this.footer = footer;
        this.firstHeader = firstHeader;
        this.firstFooter = firstFooter;
        this.continuous = continuous;
    }
}
