package unnamed;

/* Stand-in for foundation's FlowLayoutOverflow.OverflowType; compile-only. */
public enum OverflowType {
    Clip
}
