package unnamed;

/* Stand-in for Compose's Measurable as SizeCalculator and a restart lambda name it (renamed MeasureTarget); every MeasuredChild is one. */
public interface MeasureTarget {
}
