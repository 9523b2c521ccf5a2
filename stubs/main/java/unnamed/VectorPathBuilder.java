package unnamed;

import java.util.ArrayList;

/* Stand-in for Compose's vector PathBuilder: the path as a list of nodes. */
public final class VectorPathBuilder {
    public final ArrayList<PathNode> nodes = new ArrayList<>();

    /**
     * These calls return nothing, unlike Compose's PathBuilder, whose methods return the builder
     * for chaining.
     */
    public final void moveTo(float x, float y) {
        nodes.add(new PathNode('M', x, y));
    }

    public final void lineTo(float x, float y) {
        nodes.add(new PathNode('L', x, y));
    }

    public final void lineBy(float dx, float dy) {
        nodes.add(new PathNode('l', dx, dy));
    }

    public final void horizontalLineBy(float dx) {
        nodes.add(new PathNode('h', dx));
    }

    public final void verticalLineBy(float dy) {
        nodes.add(new PathNode('v', dy));
    }

    public final void curveTo(float x1, float y1, float x2, float y2, float x3, float y3) {
        nodes.add(new PathNode('C', x1, y1, x2, y2, x3, y3));
    }

    public final void curveBy(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
        nodes.add(new PathNode('c', dx1, dy1, dx2, dy2, dx3, dy3));
    }

    public final void smoothCurveTo(float x2, float y2, float x3, float y3) {
        nodes.add(new PathNode('S', x2, y2, x3, y3));
    }

    public final void smoothCurveBy(float dx2, float dy2, float dx3, float dy3) {
        nodes.add(new PathNode('s', dx2, dy2, dx3, dy3));
    }

    public final void close() {
        nodes.add(new PathNode('Z'));
    }
}
