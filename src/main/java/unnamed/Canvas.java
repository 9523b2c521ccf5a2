package unnamed;

/**
 * What TextFlowLayout's line breaking measures text with, in points: the advance of a string and
 * the ascent (positive, above the baseline) and descent of a font. DocumentRenderer is the one.
 */
public interface Canvas {
    float measure(String text, FontSpec font);

    float ascent(FontSpec font);

    float descent(FontSpec font);
}
