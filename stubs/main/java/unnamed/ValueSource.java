package unnamed;

/* Stand-in for Compose's ValueHolder (renamed ValueSource). */
public interface ValueSource extends LocalHolder {
    /** The value held, read without a map. */
    default Object current() {
        return readValue(null);
    }
}
