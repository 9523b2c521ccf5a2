package unnamed;

/* Stand-in for foundation's HandleState (renamed MeasureMode); compile-only. */
public enum MeasureMode {
    None
}
