package unnamed;

import java.util.Objects;

/**
 * A run's look: font, ARGB colour, underline, strike-through, highlight (ARGB or null) and
 * baselineShift (0 baseline, 1 superscript, 2 subscript).
 */
public final class TextProperties {
    public final FontSpec font;
    public final int color;
    public final boolean underline;
    public final boolean strike;
    public final Integer highlight;
    public final int baselineShift;

    public TextProperties(FontSpec font, int color, boolean underline, boolean strike, Integer highlight, int baselineShift) {
        this.font = font;
        this.color = color;
        this.underline = underline;
        this.strike = strike;
        this.highlight = highlight;
        this.baselineShift = baselineShift;
    }

    /**
     * The callers' Kotlin default-argument form, without a highlight: each set bit of
     * defaultsMask over (font, color, underline, strike, highlight, baselineShift) takes the
     * default (11 pt sans, opaque black, false, false, null, 0).
     */
    public TextProperties(FontSpec font, int color, boolean underline, boolean strike, int baselineShift, int defaultsMask) {
        this((defaultsMask & 1) != 0 ? new FontSpec(FontFamily.SANS, 11.0f, 28) : font,
                (defaultsMask & 2) != 0 ? 0xFF000000 : color,
                (defaultsMask & 4) == 0 && underline,
                (defaultsMask & 8) == 0 && strike,
                null,
                (defaultsMask & 32) != 0 ? 0 : baselineShift);
    }

    /**
     * A copy with font, color and baselineShift replaced where their bit (1, 2, 32) of keepMask
     * is clear; every other field is kept.
     */
    public static TextProperties copy(TextProperties style, FontSpec font, int color, int baselineShift, int keepMask) {
        return new TextProperties((keepMask & 1) != 0 ? style.font : font,
                (keepMask & 2) != 0 ? style.color : color,
                style.underline, style.strike, style.highlight,
                (keepMask & 32) != 0 ? style.baselineShift : baselineShift);
    }

    /** The font drawn: super- and subscript text at two thirds of the size. */
    public final FontSpec resolvedFont() {
        if (baselineShift == 0) {
            return font;
        }
        return new FontSpec(font.family, font.size * 2.0f / 3.0f, font.bold, font.italic, font.widthFactor);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof TextProperties)) {
            return false;
        }
        TextProperties style = (TextProperties) other;
        return Objects.equals(font, style.font) && color == style.color && underline == style.underline && strike == style.strike
                && Objects.equals(highlight, style.highlight) && baselineShift == style.baselineShift;
    }

    @Override
    public int hashCode() {
        return Objects.hash(font, color, underline, strike, highlight, baselineShift);
    }
}
