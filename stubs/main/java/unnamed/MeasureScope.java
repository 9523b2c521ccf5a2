package unnamed;

/* Stand-in for Compose's MeasureScope: layout(width, height, alignment lines, placement block); compile-only. */
import java.util.Map;

public interface MeasureScope {
    MeasureResult layout(int width, int height, Map alignmentLines, Object placementBlock);
}
