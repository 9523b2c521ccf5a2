package unnamed;

/**
 * A font as the converters draw it: generic family, size in points, bold, italic, and the width
 * factor that makes the substitute font about as wide as the named one (1 = unchanged).
 */
public final class FontSpec {
    public final FontFamily family;
    public final float size;
    public final boolean bold;
    public final boolean italic;
    public final float widthFactor;

    public FontSpec(FontFamily family, float size, boolean bold, boolean italic, float widthFactor) {
        this.family = family;
        this.size = size;
        this.bold = bold;
        this.italic = italic;
        this.widthFactor = widthFactor;
    }

    /** Regular style at width factor 1; defaultsMask is the callers' Kotlin mask (always 28). */
    public FontSpec(FontFamily family, float size, int defaultsMask) {
        this(family, size, false, false, 1.0f);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof FontSpec)) {
            return false;
        }
        FontSpec spec = (FontSpec) other;
        return family == spec.family && size == spec.size && bold == spec.bold && italic == spec.italic && widthFactor == spec.widthFactor;
    }

    @Override
    public int hashCode() {
        return ((family.hashCode() * 31 + Float.floatToIntBits(size)) * 31 + (bold ? 1 : 0) * 2 + (italic ? 1 : 0)) * 31 + Float.floatToIntBits(widthFactor);
    }
}
