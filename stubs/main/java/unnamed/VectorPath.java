package unnamed;

import java.util.List;

/* Stand-in for Compose's VectorPath: path nodes and their fill. */
public final class VectorPath {
    public final List<PathNode> nodes;
    public final Object fill;

    public VectorPath(List<PathNode> nodes, Object fill) {
        this.nodes = nodes;
        this.fill = fill;
    }
}
