package unnamed;

/* Stand-in for Compose's ValueHolder as stored in a locals map. */
public interface LocalValueHolder extends LocalHolder {
}
