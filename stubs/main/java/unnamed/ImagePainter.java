package unnamed;

/* Stand-in for Compose's BitmapPainter: the image and its packed size. */
public final class ImagePainter {
    public final BitmapImage image;
    public final long size;
    public int filterQuality = 1;

    public ImagePainter(BitmapImage image, long size) {
        this.image = image;
        this.size = size;
    }

    @Override
    public String toString() {
        return "Bitmap " + (size >> 32) + "x" + (int) size;
    }
}
