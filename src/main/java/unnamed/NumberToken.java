package unnamed;

/** The place where a format section prints its number, with the pattern to print it by. */
public final class NumberToken extends FormatToken {
    public final NumberPattern spec;

    public NumberToken(NumberPattern spec) {
        this.spec = spec;
    }
}
