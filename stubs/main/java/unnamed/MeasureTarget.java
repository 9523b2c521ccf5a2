package unnamed;

/* Stand-in for Compose's Measurable as SizeCalculator and a restart lambda name it (renamed MeasureTarget); compile-only. */
public interface MeasureTarget {
}
