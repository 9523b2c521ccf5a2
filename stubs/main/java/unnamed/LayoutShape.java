package unnamed;

/* Stand-in for the text value of a text-field state (renamed LayoutShape); compile-only. */
public final class LayoutShape {
}
