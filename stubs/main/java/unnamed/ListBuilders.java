package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;

/* Stand-in for Kotlin's collection builders (listOf, listOfNotNull ...). */
public final class ListBuilders {
    /** The app's messageScreen button label (a composable singleton merged here). */
    public static final ComposableLambdaImpl closeLabel = ScreenLabels.CLOSE;

    private ListBuilders() {
    }

    /** listOf(vararg elements). */
    public static List listOf(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }

    /** listOf(vararg elements), under its other minified name. */
    public static List asList(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }

    /** arrayListOf of the non-null elements (listOfNotNull). */
    public static java.util.ArrayList listOfNotNull(Object[] elements) {
        java.util.ArrayList list = new java.util.ArrayList();
        for (Object element : elements) {
            if (element != null) {
                list.add(element);
            }
        }
        return list;
    }
}
