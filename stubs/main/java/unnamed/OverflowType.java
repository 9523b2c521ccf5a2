package unnamed;

/* Stand-in for foundation's FlowLayoutOverflow.OverflowType (renamed OverflowType); compile-only. */
public enum OverflowType {
    Clip
}
