/*
 * Reads little-endian values from a byte array without bounds checks, so an offset too near either
 * end throws.
 */
package unnamed;

/**
 * Unsigned little-endian reads from the streams of a Word binary file.
 */
public final class ByteReader {
    private ByteReader() {
    }

    public static int readByte(byte[] data, int offset) {
        return data[offset] & 0xFF;
    }

    public static int readShort(byte[] data, int offset) {
        return (data[offset] & 0xFF) | ((data[offset + 1] & 0xFF) << 8);
    }

    public static int readInt(byte[] data, int offset) {
        // Byte 3 shifted by 24 reaches the sign bit, so values from 2^31 upward come back
        // negative.
        return (data[offset] & 0xFF) | ((data[offset + 1] & 0xFF) << 8) | ((data[offset + 2] & 0xFF) << 16) | ((data[offset + 3] & 0xFF) << 24);
    }
}
