package unnamed;

/* Stand-in for Compose's Alignment (renamed BoxAlignment). */
public class BoxAlignment extends AlignRule {
    public BoxAlignment(String name, float horizontalBias, float verticalBias) {
        super(name, horizontalBias, verticalBias);
    }
}
