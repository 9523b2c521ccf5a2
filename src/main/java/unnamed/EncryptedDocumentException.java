package unnamed;

/**
 * A password-protected (encrypted) Office file, which can't be converted.
 */
public final class EncryptedDocumentException extends Exception {
    public EncryptedDocumentException() {
        super();
    }
}
