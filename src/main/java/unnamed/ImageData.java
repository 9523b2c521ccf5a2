package unnamed;

/**
 * Image bytes read from a binary file. kind 0: a .doc picture, the OfficeArt data that follows its
 * PICF header in the Data stream; kind 1: a .ppt BLIP record from the Pictures stream.
 */
public final class ImageData extends ImageSource {
    public final byte[] bytes;
    public final byte kind;

    public ImageData(byte[] bytes, byte kind) {
        this.bytes = bytes;
        this.kind = kind;
    }
}
