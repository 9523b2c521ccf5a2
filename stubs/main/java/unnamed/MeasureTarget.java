package unnamed;

/* Stand-in for Compose's Measurable as SizeCalculator and a restart lambda name it; every MeasuredChild is one. */
public interface MeasureTarget {
}
