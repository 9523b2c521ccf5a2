package unnamed;

/**
 * Comparable base class offering equalPacked, which compares two longs bit for bit.
 */
public abstract class PackedPairs implements Comparable {
    public static final boolean equalPacked(long a, long b) {
        return a == b;
    }
}
