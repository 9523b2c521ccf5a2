/*
 * Holds two static lookup tables of FlagSetting constants, plus a helper that writes four bounds
 * into an AttributeSink. attributeMap keys each constant by its single bit, from 1 to 128.
 * flagArray holds the same constants plus UNFLAGGED, in a different order.
 */
package unnamed;

public abstract class FlagLayout {

    public static final IntKeyMap attributeMap;
    public static final FlagSetting[] flagArray;

    static {
        IntKeyMap map = new IntKeyMap(8);
        FlagSetting.Companion.getClass();
        map.put(1, FlagConstants.FLAG_1);
        map.put(2, FlagConstants.FLAG_2);
        map.put(4, FlagConstants.FLAG_4);
        map.put(8, FlagConstants.FLAG_8);
        map.put(16, FlagConstants.FLAG_16);
        map.put(32, FlagConstants.FLAG_32);
        map.put(64, FlagConstants.FLAG_64);
        map.put(128, FlagConstants.FLAG_128);
        attributeMap = map;
        // The order differs from bit order: FLAG_64 sits at index 3, FLAG_8 at 6 and UNFLAGGED at
        // 7, so indexes into this array are not bit positions.
        flagArray = new FlagSetting[] {
                FlagConstants.FLAG_1,
                FlagConstants.FLAG_2,
                FlagConstants.FLAG_4,
                FlagConstants.FLAG_64,
                FlagConstants.FLAG_16,
                FlagConstants.FLAG_32,
                FlagConstants.FLAG_8,
                FlagConstants.UNFLAGGED,
                FlagConstants.FLAG_128
        };
    }

    /**
     * Left and top come straight from the two highest fields, while right and bottom are
     * subtracted from width and height. For example, flags 0x0001000200030004 with width 100 and
     * height 50 set left 1, top 2, right 97 and bottom 46.
     */
    public static final void writeBounds(AttributeSink target, SizeAttributes result, long flags, int width, int height) {
        // -1 means no values are packed; otherwise four 16-bit values are unpacked from the long
        if (!LongUtils.isEqual(flags, -1L)) {
            target.set(result.left, (int) ((flags >>> 48) & 0xFFFFL));
            target.set(result.top, (int) ((flags >>> 32) & 0xFFFFL));
            target.set(result.right, width - (int) ((flags >>> 16) & 0xFFFFL));
            target.set(result.bottom, height - (int) (flags & 0xFFFFL));
        }
    }
}
