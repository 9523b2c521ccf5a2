/*
 * Reads little-endian integers from a byte array, treating any index outside it as a zero byte.
 */
package unnamed;

/**
 * Little-endian reads from a byte array; bytes past either end read as 0.
 */
public final class ByteArrayIO {
    private ByteArrayIO() {
    }

    private static int uint8(byte[] bytes, int index) {
        return index >= 0 && index < bytes.length ? bytes[index] & 0xff : 0;
    }

    public static int uint16(byte[] bytes, int offset) {
        return uint8(bytes, offset) | uint8(bytes, offset + 1) << 8;
    }

    public static int int16(byte[] bytes, int offset) {
        // The cast sign-extends, so bytes FF FF give -1.
        return (short) uint16(bytes, offset);
    }

    public static int int32(byte[] bytes, int offset) {
        // The high half shifted by 16 sets the sign bit, so bytes FF FF FF FF give -1.
        return uint16(bytes, offset) | uint16(bytes, offset + 2) << 16;
    }
}
