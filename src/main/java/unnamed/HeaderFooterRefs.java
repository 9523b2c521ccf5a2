package unnamed;

/**
 * The part names of a section's header, footer, first-page header and first-page footer (null
 * for none), carried from section to section.
 */
public final class HeaderFooterRefs {
    public final String header;
    public final String footer;
    public final String firstHeader;
    public final String firstFooter;

    public HeaderFooterRefs(String header, String footer, String firstHeader, String firstFooter) {
        this.header = header;
        this.footer = footer;
        this.firstHeader = firstHeader;
        this.firstFooter = firstFooter;
    }
}
