package unnamed;

/**
 * A complex field being read from a word-processing package: its instruction text, whether its
 * separator has been seen, and whether a FieldRun already stands for its result.
 */
public final class DocxFieldState {
    public StringBuilder instructionText;
    public boolean separated;
    public boolean placed;
}
