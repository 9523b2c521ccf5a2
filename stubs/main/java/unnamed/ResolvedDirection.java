package unnamed;

/* Stand-in for Compose text's ResolvedTextDirection. */
public enum ResolvedDirection {
    Ltr,
    Rtl
}
