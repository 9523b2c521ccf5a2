package unnamed;

import java.util.List;

/* Stand-in for Compose's ImageVector: a named icon with its size, viewport and paths (never drawn here). */
public final class ImageVector extends VectorIcon {
    public final float defaultWidth;
    public final float defaultHeight;
    public final float viewportWidth;
    public final float viewportHeight;
    public final List<VectorPath> paths;

    public ImageVector(String name, float defaultWidth, float defaultHeight, float viewportWidth, float viewportHeight, List<VectorPath> paths) {
        super(name);
        this.defaultWidth = defaultWidth;
        this.defaultHeight = defaultHeight;
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
        this.paths = paths;
    }
}
