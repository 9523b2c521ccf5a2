package unnamed;

import java.util.List;

/**
 * One laid out line: its chunks (TextChunk, ImageChunk, FieldChunk) with x from the paragraph's
 * left indent, its height, its baseline from the line's top, and the width its content takes.
 */
public final class Line {
    public final List chunks;
    public final float height;
    public final float baseline;
    public final float usedWidth;

    public Line(List chunks, float height, float baseline, float usedWidth) {
        this.chunks = chunks;
        this.height = height;
        this.baseline = baseline;
        this.usedWidth = usedWidth;
    }
}
