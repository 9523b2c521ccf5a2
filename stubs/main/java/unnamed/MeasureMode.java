package unnamed;

/* Stand-in for foundation's HandleState; compile-only. */
public enum MeasureMode {
    None
}
