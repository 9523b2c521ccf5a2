package unnamed;

import java.util.ArrayList;

/**
 * Collects the outline of a custom shape as segments in coordinates relative to the shape's box
 * (0..1 across its width and height). points holds the segments in order; setClosed ends the
 * figure being drawn, closing it back to its start when asked.
 */
public final class PathBuilder {
    public static final int MOVE = 0;
    public static final int LINE = 1;
    public static final int CUBIC = 2;
    public static final int CLOSE = 3;

    /** One step of the outline: its kind and its points (x, y pairs; none for CLOSE). */
    public static final class Segment {
        public final int kind;
        public final float[] coords;

        public Segment(int kind, float[] coords) {
            this.kind = kind;
            this.coords = coords;
        }
    }

    public final ArrayList points = new ArrayList();

    private boolean figureOpen;

    public final void moveTo(float x, float y) {
        points.add(new Segment(MOVE, new float[]{x, y}));
        figureOpen = true;
    }

    public final void lineTo(float x, float y) {
        points.add(new Segment(LINE, new float[]{x, y}));
        figureOpen = true;
    }

    public final void cubicTo(float x1, float y1, float x2, float y2, float x3, float y3) {
        points.add(new Segment(CUBIC, new float[]{x1, y1, x2, y2, x3, y3}));
        figureOpen = true;
    }

    public final void setClosed(boolean close) {
        if (close && figureOpen) {
            points.add(new Segment(CLOSE, new float[0]));
        }
        figureOpen = false;
    }
}
