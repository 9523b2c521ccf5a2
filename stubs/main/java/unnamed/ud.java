package unnamed;

/* Stand-in for Compose's Alignment under its minified name ud. */
public class ud extends BoxAlignment {
    public ud(String name, float horizontalBias, float verticalBias) {
        super(name, horizontalBias, verticalBias);
    }
}
