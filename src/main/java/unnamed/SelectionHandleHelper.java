package unnamed;

public abstract class SelectionHandleHelper {
    /**
     * Key named "SelectionHandleInfo", shared by every user of this class.
     */
    public static final SemanticsKey selectionHandleInfo = new SemanticsKey("SelectionHandleInfo");

    // Subtracts 1 from the float packed in the low 32 bits; the high float is kept as is.
    public static final long decrementLowFloat(long value) {
        float high = Float.intBitsToFloat((int) (value >> 32));
        float low = Float.intBitsToFloat((int) (value & 0xFFFFFFFFL)) - 1.0f;
        // Raw bits are masked to 32 bits so the low float cannot sign-extend into the high half.
        return (((long) Float.floatToRawIntBits(high)) << 32) | (Float.floatToRawIntBits(low) & 0xFFFFFFFFL);
    }
}
