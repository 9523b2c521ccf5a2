package unnamed;

import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.TypeIntrinsics;

/* Stand-in for Kotlin's array helpers (ArraysKt: getOrNull, copyOfRange; listOf; index overflow; function arity checks). */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static Integer getOrNull(int index, int[] array) {
        return ArraysKt.getOrNull(array, index);
    }

    public static byte[] copyRange(byte[] array, int from, int to) {
        return ArraysKt.copyOfRange(array, from, to);
    }

    /** listOf(element): a one-element list. */
    public static List toList(Object element) {
        return CollectionsKt.listOf(element);
    }

    /** copyInto: copies source[startIndex, endIndex) into destination at destinationOffset. */
    public static Object[] copyRange(Object[] source, Object[] destination, int destinationOffset, int startIndex, int endIndex) {
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
        return destination;
    }

    /** listOf(vararg elements): the elements as a list. */
    public static List listOf(Object[] elements) {
        return ArraysKt.asList(elements);
    }

    /** TypeIntrinsics.isFunctionOfArity: value is a function taking that many arguments. */
    public static boolean isInstanceOf(int arity, Object value) {
        return TypeIntrinsics.isFunctionOfArity(value, arity);
    }

    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }
}
