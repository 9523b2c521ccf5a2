package unnamed;

/* Stand-in for Compose's State. */
public interface ReadableState {
    Object getValue();
}
