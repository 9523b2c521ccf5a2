/*
 * Index and bit helpers for composition bookkeeping: a binary search over group entries sorted by
 * location, accessors on a flat int array holding five ints per group, and guards that report
 * inconsistent state.
 */
package unnamed;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;

public abstract class ComposerUtils {

    /**
     * The list must be sorted by effective location, where a negative stored location is made
     * absolute by adding searchLocation. Returns the match index, or -(insertion point + 1); for
     * example, searching locations [2, 5, 9] for 6 ends with low at 2 and returns -3.
     */
    public static final int binarySearchNodes(final ArrayList list, int location, int searchLocation) {
        int low = 0;
        int high = list.size() - 1;
        while (low <= high) {
            // The unsigned shift keeps the midpoint non-negative even if low + high overflows int.
            int mid = (low + high) >>> 1;
            CompositionGroupEntry midVal = (CompositionGroupEntry) list.get(mid);
            int midValLocation = midVal.location;
            if (midValLocation < 0) {
                midValLocation += searchLocation;
            }
            int compareTo = UiHelpersKt.compareInts(midValLocation, location);
            if (compareTo < 0) {
                low = mid + 1;
            } else {
                if (compareTo <= 0) {
                    return mid;
                }
                high = mid - 1;
            }
        }
        return -(low + 1);
    }

    public static final int findInsertionIndex(final ArrayList list, int location, int searchLocation) {
        int index = binarySearchNodes(list, location, searchLocation);
        if (index >= 0) {
            return index;
        }
        // Decodes the negative result: -3 becomes insertion index 2, and inserting there keeps the
        // list sorted.
        int insertPos = -(index + 1);
        return insertPos;
    }

    // Each group occupies five consecutive ints.
    public static final int getGroupSize(int group, final int[] groups) {
        int key = groups[group * 5 + 4];
        int bitCount = key + Integer.bitCount(groups[group * 5 + 1] >> 28);
        return bitCount;
    }

    // Keeps the top six flag bits and stores the value in the remaining bits.
    public static final void setNodeCount(int[] groups, int group, int value) {
        int index = group * 5 + 1;
        // The value must fit in the low 26 bits, since any higher bits are ORed into the flags;
        // the previous low bits are always discarded.
        groups[index] = value | groups[index] & 0xfc000000;
    }

    public static final ComposerImpl castToComposer(ComposerImpl composer) {
        // A null argument also fails instanceof, so null takes the error path: reportError and
        // Errors.fail run before the null return.
        if (!(composer instanceof ComposerImpl)) {
            composer = null;
        }
        ComposerImpl result = composer;
        if (result != null) {
            return result;
        }
        CompositionErrors.reportError("Inconsistent composition");
        Errors.fail();
        return null;
    }

    public static final void throwConcurrentModification() {
        throw new ConcurrentModificationException();
    }
}
