/*
 * Stand-in for helpers merged into this package by the minifier: Kotlin's ByteArray.copyOfRange
 * and Regex's find (Matcher.findNext), the little-endian readers the .xls parser uses, and
 * Compose's Float.toStringAsFixed(1) (formatFloat), materialize and the toolbar's info and print icons.
 */
package unnamed;

import java.util.regex.Matcher;

import kotlin.collections.ArraysKt;

public final class ByteUtils {
    private ByteUtils() {
    }

    /** The bytes from..to (exclusive), as a new array. */
    public static byte[] slice(byte[] bytes, int from, int to) {
        return ArraysKt.copyOfRange(bytes, from, to);
    }

    /** The next match of matcher in input at or after from, or null. */
    public static MatchHolder findMatch(Matcher matcher, int from, CharSequence input) {
        return matcher.find(from) ? new MatchHolder(matcher.toMatchResult()) : null;
    }

    // Little-endian reads; bytes outside the array make the whole value 0.

    public static int readUInt8(byte[] data, int offset) {
        return offset >= 0 && offset < data.length ? data[offset] & 0xff : 0;
    }

    public static int readUInt16(byte[] data, int offset) {
        return offset >= 0 && offset + 1 < data.length ? (data[offset] & 0xff) | (data[offset + 1] & 0xff) << 8 : 0;
    }

    public static int readInt(byte[] data, int offset) {
        return offset >= 0 && offset + 3 < data.length
                ? readUInt16(data, offset) | readUInt16(data, offset + 2) << 16 : 0;
    }

    public static double readDouble(byte[] data, int offset) {
        if (offset < 0 || offset + 7 >= data.length) {
            return 0.0;
        }
        long bits = (readInt(data, offset) & 0xffffffffL) | (long) readInt(data, offset + 4) << 32;
        return Double.longBitsToDouble(bits);
    }

    /** Compose's Float.toStringAsFixed(1), merged here too (Offset's toString uses it). */
    public static String formatFloat(float value) {
        if (Float.isNaN(value) || Float.isInfinite(value)) {
            return String.valueOf(value);
        }
        return String.valueOf(Math.round(value * 10.0F) / 10.0F);
    }

    // The minifier merged UI helpers here as well (DocumentToolbar calls them by this name):
    // Compose's materialize and the toolbar's info and print icons.

    public static LayoutModifier materialize(Composer composer, LayoutModifier modifier) {
        return ComposedModifiers.materializeModifier(composer, (UiModifier) modifier);
    }

    public static ImageVector getInfoIcon() {
        return MaterialIcons.info();
    }

    public static ImageVector getPrintIcon() {
        return MaterialIcons.print();
    }
}
