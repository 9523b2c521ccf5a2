package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/* Stand-in for Compose's SemanticsConfiguration: props by key. */
public final class SemanticsConfig {
    public final Map<Object, Object> props = new LinkedHashMap<>();
}
