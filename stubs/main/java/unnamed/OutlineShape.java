package unnamed;

/* Stand-in for Compose's Shape: only its name is kept (no drawing). */
public class OutlineShape {
    public final String name;

    public OutlineShape(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
