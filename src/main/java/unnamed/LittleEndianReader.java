package unnamed;

/**
 * Little-endian reads from a byte array, as the binary Office formats store their numbers.
 */
public final class LittleEndianReader {
    private LittleEndianReader() {
    }

    public static int readUnsignedShort(byte[] data, int offset) {
        return (data[offset] & 0xFF) | ((data[offset + 1] & 0xFF) << 8);
    }

    public static int readInt(byte[] data, int offset) {
        return (data[offset] & 0xFF) | ((data[offset + 1] & 0xFF) << 8) | ((data[offset + 2] & 0xFF) << 16) | ((data[offset + 3] & 0xFF) << 24);
    }
}
