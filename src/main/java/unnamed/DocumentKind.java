package unnamed;

/**
 * The kind of Office document; parseOfficeDocument dispatches on the ordinal, so the order is
 * fixed: WORD, EXCEL, POWERPOINT.
 */
public enum DocumentKind {
    WORD,
    EXCEL,
    POWERPOINT
}
