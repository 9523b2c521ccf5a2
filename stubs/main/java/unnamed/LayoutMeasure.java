package unnamed;

/* Stand-in for a value restarted library composables take; compile-only. */
public final class LayoutMeasure {
}
