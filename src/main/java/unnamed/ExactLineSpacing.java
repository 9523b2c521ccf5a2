package unnamed;

/**
 * Exactly value points per line.
 */
public final class ExactLineSpacing extends LineSpacing {
    public ExactLineSpacing(float value) {
        super(value);
    }
}
