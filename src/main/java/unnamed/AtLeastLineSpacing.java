package unnamed;

/**
 * At least value points per line.
 */
public final class AtLeastLineSpacing extends LineSpacing {
    public AtLeastLineSpacing(float value) {
        super(value);
    }
}
