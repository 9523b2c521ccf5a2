package unnamed;

/* Stand-in for an object a dispose action stops; compile-only. */
public interface Stoppable {
    void stop();
}
