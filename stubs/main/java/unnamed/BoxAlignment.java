package unnamed;

/* Stand-in for Compose's Alignment. */
public class BoxAlignment extends AlignRule {
    public BoxAlignment(String name, float horizontalBias, float verticalBias) {
        super(name, horizontalBias, verticalBias);
    }
}
