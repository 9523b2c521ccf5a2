package unnamed;

/* Stand-in for Compose's ImageVector (renamed VectorIcon). */
public class VectorIcon extends u90 {
    public VectorIcon(String name) {
        super(name);
    }
}
