package unnamed;

import java.util.Collections;
import java.util.Map;

/* Stand-in for Kotlin's EmptyMap object, merged into this package by the minifier. */
public final class NoEntriesMap {
    public static final Map INSTANCE = Collections.emptyMap();

    private NoEntriesMap() {
    }
}
