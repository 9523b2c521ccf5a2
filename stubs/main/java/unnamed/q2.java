package unnamed;

/* Stand-in for Compose's Alignment under its minified name q2; every AlignRule is one. */
public interface q2 {
}
