package unnamed;

/**
 * One run of a CHPX or PAPX formatted disk page: the file offsets (FCs) startCp..endCp it covers,
 * its sprms, and for paragraphs the style index.
 */
public final class FkpEntry {
    public final int startCp;
    public final int endCp;
    public final byte[] props;
    public final int styleIndex;

    public FkpEntry(int startCp, int endCp, byte[] props, int styleIndex) {
        this.startCp = startCp;
        this.endCp = endCp;
        this.props = props;
        this.styleIndex = styleIndex;
    }
}
