package unnamed;

import java.util.ArrayList;
import java.util.List;

/* Stand-in for Compose's ImageVector.Builder (VectorIconBuilder is the same class). */
public class VectorBuilder {
    public final String name;
    public final float defaultWidth;
    public final float defaultHeight;
    public final float viewportWidth;
    public final float viewportHeight;
    private final List<VectorPath> paths = new ArrayList<>();

    /**
     * Tint color, blend mode, auto-mirror and the defaults mask are ignored here, while the real
     * builder keeps them for the built image.
     */
    public VectorBuilder(String name, float defaultWidth, float defaultHeight, float viewportWidth, float viewportHeight, long tintColor, int tintBlendMode, boolean autoMirror, int defaults) {
        this.name = name;
        this.defaultWidth = defaultWidth;
        this.defaultHeight = defaultHeight;
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
    }

    /** addPath(pathData, fill = fill) with the other parameters defaulted. */
    public static final void addPath(VectorBuilder builder, List pathData, Object fill) {
        builder.paths.add(new VectorPath(new ArrayList<PathNode>(pathData), fill));
    }

    public final ImageVector build() {
        return new ImageVector(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, new ArrayList<>(paths));
    }
}
