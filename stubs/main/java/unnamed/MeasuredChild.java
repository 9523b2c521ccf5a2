package unnamed;

/* Stand-in for Compose's Measurable (renamed MeasuredChild). */
public interface MeasuredChild extends MeasureTarget {
    Object parentData();

    PlacedItem measure(long constraints);
}
