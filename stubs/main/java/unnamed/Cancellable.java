package unnamed;

/* Stand-in for a cancellable callback; compile-only. */
public interface Cancellable {
    void cancel();
}
