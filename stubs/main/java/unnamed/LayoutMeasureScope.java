package unnamed;

/* Stand-in for Compose's MeasureScope: isLookingAhead and layout; compile-only. */
import java.util.Map;

public interface LayoutMeasureScope extends IntrinsicMeasureScope {
    boolean isLookingAhead();

    MeasureResultHandle layout(int width, int height, Map alignmentLines, Object placementBlock);
}
