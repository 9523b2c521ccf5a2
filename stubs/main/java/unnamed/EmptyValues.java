package unnamed;

import java.util.Collections;
import java.util.Map;

/* Stand-in for Kotlin's emptyMap(), merged into this package by the minifier. */
public final class EmptyValues {
    public static final Map MAP = Collections.emptyMap();

    private EmptyValues() {
    }
}
