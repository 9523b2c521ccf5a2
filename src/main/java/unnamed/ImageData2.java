package unnamed;

/**
 * An image stored as a part of a zipped package, read when it is drawn.
 */
public final class ImageData2 extends ImageSource {
    public final OpcPackage pkg;
    public final String partName;

    public ImageData2(OpcPackage pkg, String partName) {
        this.pkg = pkg;
        this.partName = partName;
    }
}
