package unnamed;

/* Stand-in for Compose's ImageVector (VectorIcon and ImageVector are the same class under other names). */
public class VectorImageBase {
    public final String name;

    public VectorImageBase(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
