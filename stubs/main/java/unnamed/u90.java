package unnamed;

/* Stand-in for Compose's ImageVector under its minified name u90 (VectorIcon and ImageVector are the same class under other names). */
public class u90 {
    public final String name;

    public u90(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
