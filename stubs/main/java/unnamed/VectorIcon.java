package unnamed;

/* Stand-in for Compose's ImageVector. */
public class VectorIcon extends VectorImageBase {
    public VectorIcon(String name) {
        super(name);
    }
}
