package unnamed;

/* Stand-in for Compose animation's TwoWayConverter under its minified name ju1; TwoWayConverter is one. */
public interface ju1 {
}
