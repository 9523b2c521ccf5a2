package unnamed;

/* Stand-in for Compose's Measurable. */
public interface MeasuredChild extends MeasureTarget {
    Object parentData();

    PlacedItem measure(long constraints);
}
