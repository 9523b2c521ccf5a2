package unnamed;

/* Stand-in for the empty alignment-line map a layout reports. */
import java.util.Collections;
import java.util.Map;

public final class LayoutDefaults {
    public static final Map alignmentLines = Collections.emptyMap();

    private LayoutDefaults() {
    }
}
