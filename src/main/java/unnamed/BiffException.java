package unnamed;

/**
 * A binary Office file that can't be read or converted; the message is meant for the user.
 */
public final class BiffException extends Exception {
    public BiffException(String message) {
        super(message);
    }
}
