package unnamed;

/* Stand-in for Compose's Alignment; every AlignRule is one. */
public interface LayoutAlignment {
}
