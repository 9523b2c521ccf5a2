package unnamed;

/**
 * Line height times value.
 */
public final class MultipleLineSpacing extends LineSpacing {
    public MultipleLineSpacing(float value) {
        super(value);
    }
}
