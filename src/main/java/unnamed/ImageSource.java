package unnamed;

/**
 * Where an image's bytes come from: a package part (ImageData2), bytes read from a binary file
 * (ImageData), or nothing that can be drawn (ImagePlaceholder).
 */
public abstract class ImageSource {
}
