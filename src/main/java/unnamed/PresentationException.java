package unnamed;

/**
 * A document part that is missing or can't be read.
 */
public final class PresentationException extends Exception {
    public PresentationException(String message) {
        super(message);
    }
}
