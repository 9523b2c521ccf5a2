package unnamed;

import java.util.Collections;
import java.util.Map;

/* Stand-in for Kotlin's emptyMap(). */
public final class EmptyValues {
    public static final Map MAP = Collections.emptyMap();

    private EmptyValues() {
    }
}
