package unnamed;

/* Stand-in for the holder of Compose's Path() factory and PathParser's List<PathNode>.toPath. */
import android.graphics.Path;

import java.util.List;

public final class Paths {
    private Paths() {
    }

    public static PathWrapper create() {
        return new PathWrapper(new Path());
    }

    /** Writes the path nodes into target; vector images are not drawn by the Compose stand-in. */
    public static void fillPath(List nodes, PathWrapper target) {
        throw new UnsupportedOperationException("vector images are not drawn by the Compose stand-in");
    }
}
