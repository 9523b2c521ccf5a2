package unnamed;

import java.util.HashMap;

/**
 * The OfficeArt properties of a shape (its FOPT records): each property id with its 32-bit value,
 * and for complex properties the (offset, length) of their data in the document stream.
 */
public final class OfficeArtProperties {
    public final HashMap properties = new HashMap();
    public final HashMap complexRanges = new HashMap();

    /** The byte only told apart the merged classes that shared this name; it is not used. */
    public OfficeArtProperties(byte kind) {
    }

    /** The shape's fill colour, or null when the fill style turns filling off. */
    public final Integer resolveFillColor(SlideContext context) {
        Integer style = (Integer) properties.get(447);
        // fUsefFilled set with fFilled clear
        if (style != null && (style & 0x100000) != 0 && (style & 0x10) == 0) {
            return null;
        }
        Integer color = resolveColor(385, context);
        return color != null ? color : 0xFFFFFFFF;
    }

    /**
     * The ARGB colour of a colour property: an RGB value or an index into the slide's colour
     * scheme; null when the property is absent or names a system colour.
     */
    public final Integer resolveColor(int propertyId, SlideContext context) {
        Integer value = (Integer) properties.get(propertyId);
        if (value == null) {
            return null;
        }
        int red = value & 0xff;
        int green = (value >>> 8) & 0xff;
        int blue = (value >>> 16) & 0xff;
        int flags = value >>> 24;
        if ((flags & 0x08) != 0) {
            int[] scheme = context.scheme.values;
            return red < scheme.length ? scheme[red] : null;
        }
        if ((flags & 0x10) != 0) {
            return null;
        }
        return 0xff000000 | red << 16 | green << 8 | blue;
    }
}
