package unnamed;

/* Stand-in for Compose's ValueHolder. */
public interface ValueSource extends LocalHolder {
    /** The value held, read without a map. */
    default Object current() {
        return readValue(null);
    }
}
