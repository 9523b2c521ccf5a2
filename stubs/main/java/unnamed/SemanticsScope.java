package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/* Stand-in for Compose's SemanticsPropertyReceiver: what a semantics { } block may set. */
public final class SemanticsScope {
    public String contentDescription;
    public final Map<String, Object> props = new LinkedHashMap<>();

    public void setContentDescription(String description) {
        this.contentDescription = description;
    }

    public void set(String key, Object value) {
        props.put(key, value);
    }
}
