package unnamed;

/* Stand-in for the text value of a text-field state; compile-only. */
public final class LayoutShape {
}
