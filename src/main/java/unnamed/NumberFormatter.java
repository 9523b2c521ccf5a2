/*
 * Holds two unrelated groups of static helpers with no shared state. format turns a list counter
 * into text, using roman and letters for the alphabetic styles. The stream helpers read exact byte
 * counts, decode and encode unsigned little-endian integers, and inflate or deflate byte blocks;
 * readCompressed and readUInt build on readBytes, and writeUInt16 on writeUInt.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

/**
 * List numbers in the formats Word names: decimal, decimalZero, upperRoman, lowerRoman,
 * upperLetter, lowerLetter, ordinal; bullet and none give no number.
 */
public final class NumberFormatter {
    private NumberFormatter() {
    }

    /**
     * Unknown names, including "decimal", fall to the default and give the plain decimal value.
     * The roman and letter styles apply only to values above zero; zero and negative values print
     * in decimal.
     */
    public static String format(String numberFormat, int value) {
        switch (numberFormat) {
            case "none":
            case "bullet":
                return "";
            case "decimalZero":
                // Only 0..9 gain a leading zero: 7 gives "07", while 12 gives "12" and -3 gives
                // "-3".
                return value >= 0 && value < 10 ? "0" + value : String.valueOf(value);
            case "upperRoman":
                return value > 0 ? roman(value) : String.valueOf(value);
            case "lowerRoman":
                return value > 0 ? roman(value).toLowerCase() : String.valueOf(value);
            case "upperLetter":
                return value > 0 ? letters(value, 'A') : String.valueOf(value);
            case "lowerLetter":
                return value > 0 ? letters(value, 'a') : String.valueOf(value);
            case "ordinal": {
                // The absolute value picks the suffix, and 11..13 override the last digit: 112
                // gives "112th", 21 gives "21st", and -1 gives "-1st".
                int lastTwo = Math.abs(value) % 100;
                int last = Math.abs(value) % 10;
                String suffix = lastTwo >= 11 && lastTwo <= 13 ? "th" : last == 1 ? "st" : last == 2 ? "nd" : last == 3 ? "rd" : "th";
                return value + suffix;
            }
            default:
                return String.valueOf(value);
        }
    }

    static String roman(int value) {
        // A greedy walk over the values from largest down, including the subtractive pairs. For
        // example, 1994 takes M, CM, XC and IV, giving "MCMXCIV". There is no upper limit, so 4000
        // gives "MMMM".
        int[] amounts = {1000, 900, 500, 400, 100, 90, 50, 40, 10, 9, 5, 4, 1};
        String[] symbols = {"M", "CM", "D", "CD", "C", "XC", "L", "XL", "X", "IX", "V", "IV", "I"};
        StringBuilder sb = new StringBuilder();
        int rest = value;
        for (int i = 0; i < amounts.length; i++) {
            while (rest >= amounts[i]) {
                sb.append(symbols[i]);
                rest -= amounts[i];
            }
        }
        return sb.toString();
    }

    /** Word's letter numbering: a..z, then aa..zz, then aaa... */
    private static String letters(int value, char first) {
        // For example, 28 gives letter 'a' + 27 % 26 = 'b' and repeat 27 / 26 + 1 = 2, so the
        // result is "bb"; 26 gives a single "z".
        char letter = (char) (first + (value - 1) % 26);
        int repeat = (value - 1) / 26 + 1;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < repeat; i++) {
            sb.append(letter);
        }
        return sb.toString();
    }

    // The minifier merged profileinstaller's Encoding helpers into this class as well (UiHelpersKt
    // reads and writes baseline profiles with them): little-endian unsigned reads and writes, and
    // the deflate compression of profile sections.

    /** readBytes: exactly length bytes. */
    public static byte[] readBytes(InputStream input, int length) throws IOException {
        byte[] buffer = new byte[length];
        int offset = 0;
        // A single read may return fewer bytes than asked for, so the loop continues until length
        // bytes are in. An end of stream (-1) raises IllegalStateException.
        while (offset < length) {
            int read = input.read(buffer, offset, length - offset);
            if (read < 0) {
                throw new IllegalStateException("Not enough bytes to read: " + length);
            }
            offset += read;
        }
        return buffer;
    }

    /** readCompressed: compressedSize bytes inflated to exactly uncompressedSize bytes. */
    public static byte[] readCompressed(InputStream input, int compressedSize, int uncompressedSize) throws IOException {
        Inflater inflater = new Inflater();
        try {
            byte[] result = new byte[uncompressedSize];
            inflater.setInput(readBytes(input, compressedSize));
            int produced = inflater.inflate(result);
            // Both checks are needed: data that inflates to more than uncompressedSize fills the
            // buffer without finishing, and short data finishes early with a smaller count.
            if (!inflater.finished() || produced != uncompressedSize) {
                throw new IllegalStateException("Inflater did not finish, or the size differs: " + produced + " of " + uncompressedSize);
            }
            return result;
        } catch (DataFormatException e) {
            throw new IllegalStateException(e.getMessage());
        } finally {
            // end releases the inflater's native memory on success and on every exception.
            inflater.end();
        }
    }

    /** readUInt: an unsigned little-endian integer of numberOfBytes bytes. */
    public static long readUInt(InputStream input, int numberOfBytes) throws IOException {
        byte[] bytes = readBytes(input, numberOfBytes);
        long value = 0;
        for (int i = 0; i < numberOfBytes; i++) {
            // The value is built in a long, so four 0xFF bytes give 4294967295 rather than -1.
            value += ((long) (bytes[i] & 0xFF)) << (i * 8);
        }
        return value;
    }

    /** writeUInt: value as numberOfBytes little-endian bytes. */
    public static void writeUInt(OutputStream output, long value, int numberOfBytes) throws IOException {
        byte[] bytes = new byte[numberOfBytes];
        for (int i = 0; i < numberOfBytes; i++) {
            // The low byte is written first, and bytes beyond numberOfBytes are dropped: 0x12345
            // written as 2 bytes gives 0x45, 0x23.
            bytes[i] = (byte) ((value >> (i * 8)) & 0xFF);
        }
        output.write(bytes);
    }

    /** writeUInt16 */
    public static void writeUInt16(OutputStream output, int value) throws IOException {
        writeUInt(output, value, 2);
    }

    /** compress: the bytes deflated. */
    public static byte[] compress(byte[] data) throws IOException {
        Deflater deflater = new Deflater(Deflater.BEST_SPEED);
        try (ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            deflater.setInput(data);
            // Without finish, finished never turns true and the loop would not end. The loop
            // drains the output in 2048-byte chunks.
            deflater.finish();
            byte[] buffer = new byte[2048];
            while (!deflater.finished()) {
                out.write(buffer, 0, deflater.deflate(buffer));
            }
            return out.toByteArray();
        } finally {
            deflater.end();
        }
    }
}
