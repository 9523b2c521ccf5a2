package unnamed;

import java.util.List;

import kotlin.collections.ArraysKt;

/**
 * Shared static helpers of the converters.
 */
public final class ShapeTransforms {
    private ShapeTransforms() {
    }

    /**
     * A CSS length of a VML style ("100pt", "1.5in", "2cm", "20mm", "3pc", "96px") in points;
     * a bare number counts as pixels. Null when absent or unparsable.
     */
    public static Float parseLength(String value) {
        if (value == null) {
            return null;
        }
        String text = value.trim().toLowerCase(java.util.Locale.ROOT);
        float scale = 0.75f;
        String[] units = {"pt", "in", "cm", "mm", "pc", "px"};
        float[] scales = {1.0f, 72.0f, 72.0f / 2.54f, 72.0f / 25.4f, 12.0f, 0.75f};
        for (int i = 0; i < units.length; i++) {
            if (text.endsWith(units[i])) {
                text = text.substring(0, text.length() - 2).trim();
                scale = scales[i];
                break;
            }
        }
        Float number = NumberParser.toFloatOrNull(text);
        return number == null ? null : Float.valueOf(number.floatValue() * scale);
    }

    /** Kotlin's Array.asList: a fixed-size list view of the array. */
    public static List asList(Object[] items) {
        return ArraysKt.asList(items);
    }
}
