package unnamed;

/**
 * An Office file of a kind that can't be converted.
 */
public final class UnsupportedDocumentException extends RuntimeException {
    public UnsupportedDocumentException() {
        super();
    }
}
