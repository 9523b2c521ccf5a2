package unnamed;

/* Stand-in for Compose's ColorSpace: its name and its packed colour model. */
public class ColorValue {
    public final String name;
    public final long model;

    public ColorValue(String name, long model) {
        this.name = name;
        this.model = model;
    }
}
