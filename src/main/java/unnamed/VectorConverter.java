/*
 * Converter whose kind picks one of a fixed set of conversions. Most come in pairs: one case turns
 * a packed or wrapped value into a plain FloatPair, Rect, Bounds or FloatValue form, and the next
 * turns it back. Packed longs hold the first component in the upper 32 bits and the second in the
 * lower 32. A value of the wrong type for its kind throws ClassCastException.
 */
package unnamed;

public final class VectorConverter implements Converter {
    public final byte kind;

    public VectorConverter(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object convert(Object value) {
        switch (kind) {
            case 0:
                FloatHolder holderValue = (FloatHolder) value;
                return new FloatValue(holderValue.value);
            case 1:
                FloatValue fv = (FloatValue) value;
                return new FloatHolder(fv.value);
            case 2:
                PackedPair pair = (PackedPair) value;
                return new FloatPair(PackedPair.unpackFirst(pair.packedValue), PackedPair.unpackSecond(pair.packedValue));
            case 3:
                FloatPair pairValue = (FloatPair) value;
                long firstBits = Float.floatToRawIntBits(pairValue.first);
                long secondBits = Float.floatToRawIntBits(pairValue.second);
                // Masking the second half's bits stops its sign extension from overwriting the
                // first half in the OR; the cases below repeat this pattern.
                long packedValue = firstBits << 32 | (secondBits & 0xFFFFFFFFL);
                return new PackedPair(packedValue);
            case 4:
                PackedSize packedSize = (PackedSize) value;
                float width = Float.intBitsToFloat((int) (packedSize.packedValue >> 32));
                float height = Float.intBitsToFloat((int) (packedSize.packedValue & 0xFFFFFFFFL));
                return new FloatPair(width, height);
            case 5:
                FloatPair fp = (FloatPair) value;
                long widthBits = Float.floatToRawIntBits(fp.first);
                long heightBits = Float.floatToRawIntBits(fp.second);
                long packed = widthBits << 32 | (heightBits & 0xFFFFFFFFL);
                return new PackedSize(packed);
            case 6:
                Offset offset = (Offset) value;
                float fx = Float.intBitsToFloat((int) (offset.packedValue >> 32));
                float fy = Float.intBitsToFloat((int) (offset.packedValue & 0xFFFFFFFFL));
                return new FloatPair(fx, fy);
            case 7:
                FloatPair fp3 = (FloatPair) value;
                long ox = Float.floatToRawIntBits(fp3.first);
                long oy = Float.floatToRawIntBits(fp3.second);
                long offsetPacked = ox << 32 | (oy & 0xFFFFFFFFL);
                return new Offset(offsetPacked);
            case 8:
                IntOffsetValue iov = (IntOffsetValue) value;
                int ix = (int) (iov.packedValue >> 32);
                int iy = (int) (iov.packedValue & 0xFFFFFFFFL);
                // The int components widen to float, which loses precision for magnitudes beyond
                // 2^24.
                return new FloatPair(ix, iy);
            case 9:
                FloatPair offsetPair = (FloatPair) value;
                // Math.round rounds half up, so 2.5 gives 3 and -2.5 gives -2. Results outside the
                // int range saturate at Integer.MIN_VALUE or Integer.MAX_VALUE.
                int x = Math.round(offsetPair.first);
                int y = Math.round(offsetPair.second);
                long res = ((long) x << 32) | (y & 0xFFFFFFFFL);
                return new IntOffsetValue(res);
            case 10:
                IntSizeValue sizeValue = (IntSizeValue) value;
                float px = (int) (sizeValue.packedValue >> 32);
                float py = (int) (sizeValue.packedValue & 0xFFFFFFFFL);
                return new FloatPair(px, py);
            case 11:
                FloatPair sizePair = (FloatPair) value;
                int w = Math.round(sizePair.first);
                int h = Math.round(sizePair.second);
                // Sizes are clamped at zero: the pair (-3.7, 4.4) rounds to (-4, 4) and packs as
                // width 0, height 4.
                if (w < 0) w = 0;
                if (h < 0) h = 0;
                long pack = ((long) w << 32) | (h & 0xFFFFFFFFL);
                return new IntSizeValue(pack);
            case 12:
                Bounds bounds = (Bounds) value;
                return new Rect(bounds.left, bounds.top, bounds.right, bounds.bottom);
            case 13:
                Rect rect = (Rect) value;
                return new Bounds(rect.left, rect.top, rect.right, rect.bottom);
            case 14:
                FloatValue floatValue = (FloatValue) value;
                return floatValue.value;
            case 15:
                // Kinds 15 and 20 return the input unchanged after the cast.
                Integer pid = (Integer) value;
                return pid;
            case 16:
                Holder holder = (Holder) value;
                // Runs Checks.check on the holder with a fixed label, then returns kotlin.Unit.
                Checks.check(holder, "Search in document");
                return kotlin.Unit.INSTANCE;
            case 17:
                // Negating Integer.MIN_VALUE overflows back to Integer.MIN_VALUE.
                return -((Integer) value).intValue();
            case 18:
                return -((Integer) value).intValue();
            case 19:
                LongHolder lh = (LongHolder) value;
                return lh.value;
            case 20:
                Item item = (Item) value;
                return item;
            default:
                // Group 1 of the match is parsed as hexadecimal and turned into a one-character
                // string, so "41" gives "A". Values above 0xFFFF keep only their low 16 bits in
                // the char cast, and text that is not hex throws NumberFormatException.
                MatchHolder source = (MatchHolder) value;
                java.util.List groups = source.groupValues();
                String str = (String) groups.get(1);
                RadixChecks.checkRadix(16);
                return String.valueOf((char) Integer.parseInt(str, 16));
        }
    }
}
