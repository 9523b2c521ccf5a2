package unnamed;

import java.util.List;

import kotlin.collections.ArraysKt;

/**
 * Shared static helpers of the converters. applyGroupTransform places the shapes of a rotated or
 * flipped group: each child is mirrored about the group's centre for a flip, then turned about it
 * by the group's rotation.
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

    public static Shape applyGroupTransform(Shape shape, float centerX, float centerY, float rotation, boolean flipH, boolean flipV) {
        float width = shape.getRight();
        float height = shape.getBottom();
        float x = shape.getLeft() + width / 2.0f;
        float y = shape.getTop() + height / 2.0f;
        float angle = shape.getInset();
        if (flipH) {
            x = 2.0f * centerX - x;
            angle = -angle;
        }
        if (flipV) {
            y = 2.0f * centerY - y;
            angle = -angle;
        }
        double radians = Math.toRadians(rotation);
        float cos = (float) Math.cos(radians);
        float sin = (float) Math.sin(radians);
        float dx = x - centerX;
        float dy = y - centerY;
        float left = centerX + dx * cos - dy * sin - width / 2.0f;
        float top = centerY + dx * sin + dy * cos - height / 2.0f;
        angle = ((angle + rotation) % 360.0f + 360.0f) % 360.0f;
        if (shape instanceof LabelStyle) {
            LabelStyle s = (LabelStyle) shape;
            return new LabelStyle(left, top, width, height, angle, s.label, s.colorCode, s.tint, s.size, s.style,
                s.enabled != flipH, s.visible != flipV, s.alpha, s.shape, s.items);
        }
        PictureShape p = (PictureShape) shape;
        return new PictureShape(left, top, width, height, angle, p.source, p.crop, p.lineColor, p.lineWidth);
    }
}
