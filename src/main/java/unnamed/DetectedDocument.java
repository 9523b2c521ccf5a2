package unnamed;

/**
 * What detectOfficeType found: the kind, and whether it is a legacy binary file (a compound file
 * such as .doc) rather than a zipped package (such as .docx).
 */
public final class DetectedDocument {
    public final DocumentKind kind;
    public final boolean legacy;

    public DetectedDocument(DocumentKind kind, boolean legacy) {
        this.kind = kind;
        this.legacy = legacy;
    }
}
