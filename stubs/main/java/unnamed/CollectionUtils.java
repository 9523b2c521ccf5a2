/* Stand-in for Kotlin's collection helpers (CollectionsKt: getOrNull, lastOrNull, plus, drop ...). */
package unnamed;

import java.util.ArrayList;
import java.util.Set;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static List toList(Iterable items) {
        return CollectionsKt.toList(items);
    }

    /** The elements in natural order, as a new list. */
    public static List sorted(Iterable items) {
        return CollectionsKt.sorted(items);
    }

    public static Object getOrNull(int index, List list) {
        return CollectionsKt.getOrNull(list, index);
    }

    public static Object firstOrNull(List list) {
        return CollectionsKt.firstOrNull(list);
    }

    public static Object lastOrNull(List list) {
        return CollectionsKt.lastOrNull(list);
    }

    public static Object last(List list) {
        return CollectionsKt.last(list);
    }

    public static List take(List list, int n) {
        return CollectionsKt.take(list, n);
    }

    public static ArrayList plus(Collection items, Iterable more) {
        return (ArrayList) CollectionsKt.plus(items, more);
    }

    /** items + the elements of more, as an ArrayList. */
    public static ArrayList concat(Collection items, Iterable more) {
        return (ArrayList) CollectionsKt.plus(items, more);
    }

    /** items + element, as a new list. */
    public static List withElement(Collection items, Object element) {
        return CollectionsKt.plus(items, element);
    }

    public static List drop(int count, Iterable items) {
        return CollectionsKt.drop(items, count);
    }

    /** All but the last element. */
    public static List dropLast(List list) {
        return CollectionsKt.dropLast(list, 1);
    }

    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Converter transform, int mask) {
        return ListJoiner.join(items, separator, prefix, postfix, transform, mask);
    }

    public static void checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
    }

    public static void checkPositionIndex(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
    }

    /**
     * Compose's updateChangedFlags, merged here by the minifier: a restarted call's "same" and
     * "different" parameter bits become "static" bits (each parameter owns bits 3i+1 and 3i+2).
     */
    public static int updateChangedFlags(int flags) {
        int lowBitMask = 0x12492492;
        int highBitMask = lowBitMask << 1;
        int lowBits = flags & lowBitMask;
        int highBits = flags & highBitMask;
        return (flags & ~(lowBitMask | highBitMask)) | (lowBits | (highBits >> 1)) | ((lowBits << 1) & highBits);
    }

    /** items.toSet(): the distinct items, in first-seen order. */
    public static Set toSet(Iterable items) {
        return CollectionsKt.toSet(items);
    }
}
