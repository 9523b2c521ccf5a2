package unnamed;

/* Stand-in for the layout result a text-field state holds; compile-only. */
public final class LayoutSize {
}
