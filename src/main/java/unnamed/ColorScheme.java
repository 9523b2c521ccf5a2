package unnamed;

/**
 * The eight colours of a .ppt colour scheme (ARGB): background, text and lines, shadows, title
 * text, fills, accent, accent and hyperlink, accent and followed hyperlink.
 */
public final class ColorScheme {
    /** Used when neither the slide nor its master holds a scheme: PowerPoint's default scheme. */
    public static final int[] DEFAULT_COLORS = {
        0xFFFFFFFF, 0xFF000000, 0xFF808080, 0xFF000000, 0xFFBBE0E3, 0xFF333399, 0xFF009999, 0xFF99CC00
    };

    public final int[] values;

    /** The byte only told apart the merged classes that shared this name; it is not used. */
    public ColorScheme(int[] values, byte kind) {
        this.values = values;
    }
}
