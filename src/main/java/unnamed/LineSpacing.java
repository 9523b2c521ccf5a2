package unnamed;

/**
 * A paragraph's line spacing: MultipleLineSpacing (times the line's height),
 * ExactLineSpacing or AtLeastLineSpacing (points).
 */
public abstract class LineSpacing {
    public final float value;

    protected LineSpacing(float value) {
        this.value = value;
    }
}
