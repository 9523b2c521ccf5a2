package unnamed;

/* Stand-in for Compose's CircleShape holder. */
public final class Shapes {
    public static final RoundedShape circleShape = new RoundedShape(new DpCorner(50.0F), new DpCorner(50.0F), new DpCorner(50.0F), new DpCorner(50.0F));

    private Shapes() {
    }
}
