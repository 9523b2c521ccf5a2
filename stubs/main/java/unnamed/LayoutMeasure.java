package unnamed;

/* Stand-in for a value restarted library composables take (renamed LayoutMeasure); compile-only. */
public final class LayoutMeasure {
}
