package unnamed;

/* Stand-in for Compose's Alignment. */
public class BiasAlignment extends BoxAlignment {
    public BiasAlignment(String name, float horizontalBias, float verticalBias) {
        super(name, horizontalBias, verticalBias);
    }
}
