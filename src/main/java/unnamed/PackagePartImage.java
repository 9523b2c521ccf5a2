package unnamed;

/**
 * An image stored as a part of a zipped package, read when it is drawn.
 */
public final class PackagePartImage extends ImageSource {
    public final OpcPackage pkg;
    public final String partName;

    public PackagePartImage(OpcPackage pkg, String partName) {
        this.pkg = pkg;
        this.partName = partName;
    }
}
