package unnamed;

/* Stand-in for Compose's AndroidPathMeasure over a platform PathMeasure. */
import android.graphics.PathMeasure;

public final class PathMeasurer {
    public final PathMeasure measure;

    public PathMeasurer(PathMeasure measure) {
        this.measure = measure;
    }

    /** Writes the part between the two distances into destination, starting with a move. */
    public void segment(float startDistance, float stopDistance, PathWrapper destination) {
        measure.getSegment(startDistance, stopDistance, destination.path, true);
    }
}
