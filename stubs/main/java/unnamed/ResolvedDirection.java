package unnamed;

/* Stand-in for Compose text's ResolvedTextDirection (renamed ResolvedDirection). */
public enum ResolvedDirection {
    Ltr,
    Rtl
}
