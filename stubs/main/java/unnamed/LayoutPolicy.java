package unnamed;

/* Stand-in for Compose's MeasurePolicy. There is no measuring; kind names the layout for the screen printout. */
public class LayoutPolicy {
    public final String kind;

    public LayoutPolicy() {
        this("Layout");
    }

    public LayoutPolicy(String kind) {
        this.kind = kind;
    }
}
