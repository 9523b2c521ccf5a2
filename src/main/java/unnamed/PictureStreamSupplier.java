package unnamed;

/**
 * Reads a .ppt file's "Pictures" stream (the BLIP records of its pictures) when it is first
 * needed; null when the file has none.
 */
public final class PictureStreamSupplier implements Producer {
    public final PptSlideParser parser;

    /** The byte only told apart the merged lambdas that shared this name; it is not used. */
    public PictureStreamSupplier(PptSlideParser parser, byte kind) {
        this.parser = parser;
    }

    @Override
    public Object produce() {
        return parser.directory.openStream("Pictures");
    }
}
