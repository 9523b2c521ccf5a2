/*
 * Builds an Android path from a node list, optionally trims it to a fraction of its length shifted
 * by trimOffset, and draws it with a fill brush, a stroke brush or both. draw consumes three flags
 * and clears the two path flags on every call: pathsInvalid rebuilds the path from nodes and then
 * trims it, pathDirty only trims again, and stylesInvalid recreates the stroke spec. While the
 * trim covers the full range, trimmedPath is the same object as sourcePath. A partial trim draws a
 * separate path built from measured segments of the source.
 */
package unnamed;

import android.graphics.Path;

import java.util.List;

public final class TrimmedPath extends VectorElement {
    public PaintBrush fill;
    public float fillAlpha = 1.0f;
    public List nodes;
    public float strokeAlpha;
    public int strokeCap;
    public int strokeJoin;
    public float strokeMiter;
    public PaintBrush stroke;
    public float strokeWidth;
    public float trimEnd;
    public float trimStart;
    public float trimOffset;
    public boolean stylesInvalid;
    public boolean pathsInvalid;
    public boolean pathDirty;
    public final PathWrapper sourcePath;
    public PathWrapper trimmedPath;
    public PathWrapper trimPathCache;
    public final LazyRef measure;
    public StrokeSpec strokeStyle;

    /**
     * Both path flags start as true, so the first draw fills sourcePath from nodes. The trim
     * starts as the full range 0 to 1, and the path measurer is created only when first needed.
     */
    public TrimmedPath() {
        int fillType = VectorDefaults.defaultFillType;
        this.nodes = EmptyLists.EMPTY;
        this.strokeAlpha = 1.0f;
        this.strokeCap = 0;
        this.strokeJoin = 0;
        this.strokeMiter = 4.0f;
        this.trimEnd = 1.0f;
        this.pathsInvalid = true;
        this.stylesInvalid = true;
        PathWrapper created = Paths.create();
        this.sourcePath = created;
        this.trimmedPath = created;
        this.measure = IntUtils.lazy(new SharedProvider((byte) 21));
    }

    @Override
    public final void draw(DrawScope drawScope) {
        // pathsInvalid wins over pathDirty. Both flags are cleared afterwards, so the next draw
        // reuses the same trimmedPath.
        if (this.pathsInvalid) {
            Paths.fillPath(this.nodes, this.sourcePath);
            updatePath();
        } else if (this.pathDirty) {
            updatePath();
        }
        this.pathsInvalid = false;
        this.pathDirty = false;
        PaintBrush fillBrush = this.fill;
        if (fillBrush != null) {
            DrawScope.drawPath(drawScope, this.trimmedPath, fillBrush, this.fillAlpha, null, null, 56);
        }
        PaintBrush strokeBrush = this.stroke;
        if (strokeBrush != null) {
            StrokeSpec style = this.strokeStyle;
            // The stroke spec is cached between draws and rebuilt only when stylesInvalid is set
            // or no spec exists yet.
            if (this.stylesInvalid || style == null) {
                style = new StrokeSpec(this.strokeWidth, this.strokeMiter, this.strokeCap, this.strokeJoin, 16);
                this.strokeStyle = style;
                this.stylesInvalid = false;
            }
            DrawScope.drawPath(drawScope, this.trimmedPath, strokeBrush, this.strokeAlpha, style, null, 48);
        }
    }

    /**
     * With trimStart 0 and trimEnd 1, no copy is made and trimmedPath simply points at sourcePath,
     * whatever trimOffset is.
     */
    public final void updatePath() {
        if (this.trimStart == 0.0f && this.trimEnd == 1.0f) {
            this.trimmedPath = this.sourcePath;
            return;
        }
        PathWrapper source = this.sourcePath;
        PathWrapper current = this.trimmedPath;
        // A separate trimmedPath is rewound and keeps its fill type. A trimmedPath that is still
        // the same object as sourcePath is replaced by a new path, so trimming never writes into
        // the source.
        if (current != source) {
            Path.FillType fillType = current.path.getFillType();
            Path.FillType evenOdd = Path.FillType.EVEN_ODD;
            int i = fillType == evenOdd ? 1 : 0;
            this.trimmedPath.path.rewind();
            this.trimmedPath.path.setFillType(i == 1 ? evenOdd : Path.FillType.WINDING);
        } else {
            this.trimmedPath = Paths.create();
        }

        // The measurer is set on the source path without forcing it closed, and the length is the
        // measured length of that path.
        LazyRef measureRef = this.measure;
        ((PathMeasurer) measureRef.getValue()).measure.setPath(source.path, false);

        float length = ((PathMeasurer) measureRef.getValue()).measure.getLength();

        float start = this.trimStart;
        float trimOffset = this.trimOffset;
        // Example with length 100, trimStart 0.25, trimEnd 0.75 and trimOffset 0.5: the start is
        // (0.75 % 1) × 100 = 75 and the end is (1.25 % 1) × 100 = 25. Because 75 > 25, the range
        // wraps. In the same way, trimEnd 1 with no offset gives an end of 0.
        float startDistance = ((start + trimOffset) % 1.0f) * length;
        float endDistance = ((this.trimEnd + trimOffset) % 1.0f) * length;
        // the trimmed range wraps past the end of the path: take both pieces
        if (startDistance > endDistance) {
            PathWrapper segment = this.trimPathCache;
            if (segment == null) {
                segment = Paths.create();
                this.trimPathCache = segment;
            }
            // The cached segment path is reset before each piece, because each piece is added to
            // trimmedPath and the cache is then reused.
            segment.reset();
            ((PathMeasurer) measureRef.getValue()).segment(startDistance, length, segment);
            PathWrapper.append(this.trimmedPath, segment);
            segment.reset();
            ((PathMeasurer) measureRef.getValue()).segment(0.0f, endDistance, segment);
            PathWrapper.append(this.trimmedPath, segment);
        } else {
            ((PathMeasurer) measureRef.getValue()).segment(startDistance, endDistance, this.trimmedPath);
        }
    }

    @Override
    public final String toString() {
        // Describes the untrimmed source path, not the trimmed one.
        return this.sourcePath.toString();
    }
}
