package unnamed;

/* Stand-in for a value a restarted slot layout takes (renamed LayoutSpec); compile-only. */
public final class LayoutSpec {
}
