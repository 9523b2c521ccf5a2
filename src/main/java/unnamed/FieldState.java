package unnamed;

/**
 * A field being read from a Word binary file: its instruction text, whether its separator has
 * been seen, and whether a FieldRun already stands for its result.
 */
public final class FieldState {
    public final StringBuilder instruction = new StringBuilder();
    public boolean separated;
    public boolean emitted;
}
