package unnamed;

/* Stand-in for the holder of the empty alignment-line map a layout reports. */
import java.util.Map;

public final class EmptyAlignmentLines {
    public static final Map alignmentLines = LayoutDefaults.alignmentLines;

    private EmptyAlignmentLines() {
    }
}
