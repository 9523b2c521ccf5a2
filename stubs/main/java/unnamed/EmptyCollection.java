package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

/* Stand-in for Kotlin's EmptyList. */
public final class EmptyCollection {
    public static final List INSTANCE = CollectionsKt.emptyList();

    private EmptyCollection() {
    }
}
