package unnamed;

/* Stand-in for a flow-layout item measured along its axes: main size within a max, cross size for a main size; compile-only. */
public interface MeasurableItem {
    int mainAxisSize(int maxMainAxisSize);

    int crossAxisSize(int mainAxisSize);
}
