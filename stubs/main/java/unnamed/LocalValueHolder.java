package unnamed;

/* Stand-in for Compose's ValueHolder as stored in a locals map (renamed LocalValueHolder). */
public interface LocalValueHolder extends LocalHolder {
}
