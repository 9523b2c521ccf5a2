package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;

/* Stand-in for Kotlin's collection builders (listOf, listOfNotNull ...), merged into this package by the minifier as ku1. */
public final class ku1 {
    /** The app's messageScreen button label (a composable singleton merged here). */
    public static final tk c = ScreenLabels.CLOSE;

    private ku1() {
    }

    /** listOf(vararg elements). */
    public static List D(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }

    /** listOf(vararg elements), under its other minified name. */
    public static List j(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }

    /** arrayListOf of the non-null elements (listOfNotNull). */
    public static java.util.ArrayList E(Object[] elements) {
        java.util.ArrayList list = new java.util.ArrayList();
        for (Object element : elements) {
            if (element != null) {
                list.add(element);
            }
        }
        return list;
    }
}
