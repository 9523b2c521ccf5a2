package unnamed;

/**
 * Where an image's bytes come from: a package part (PackagePartImage), bytes read from a binary file
 * (ImageData), or nothing that can be drawn (ImagePlaceholder).
 */
public abstract class ImageSource {
}
