package unnamed;

/* Stand-in for Compose's MeasureScope under its minified name un0: isLookingAhead (s) and layout (i0); compile-only. */
import java.util.Map;

public interface un0 extends em0 {
    boolean s();

    tn0 i0(int width, int height, Map alignmentLines, Object placementBlock);
}
