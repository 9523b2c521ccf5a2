package unnamed;

/* Stand-in for Compose's AndroidPath: a platform Path behind Compose's Path. */
import android.graphics.Path;

public final class PathWrapper {
    public final Path path;

    public PathWrapper(Path path) {
        this.path = path;
    }

    public void reset() {
        path.reset();
    }

    /** Path.addPath(other) with its default offset. */
    public static void append(PathWrapper target, PathWrapper other) {
        target.path.addPath(other.path);
    }
}
