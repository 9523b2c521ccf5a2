package unnamed;

/* Stand-in for the holder (minified xy) of the empty alignment-line map a layout reports. */
import java.util.Map;

public final class xy {
    public static final Map e = LayoutDefaults.alignmentLines;

    private xy() {
    }
}
