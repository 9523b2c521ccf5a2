package unnamed;

/* Stand-in for Compose's IntOffset.plus: component-wise sum of packed int offsets. */
public final class IntOffsets {
    private IntOffsets() {
    }

    public static long plus(long first, long second) {
        int x = (int) (first >> 32) + (int) (second >> 32);
        int y = (int) first + (int) second;
        return (long) x << 32 | y & 0xFFFFFFFFL;
    }
}
