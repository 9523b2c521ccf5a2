package unnamed;

/* Stand-in for Kotlin's IntRange (first..last), renamed by the minifier. */
public final class IntRange extends IntProgression {
    public IntRange(int first, int last, int step) {
        super(first, last, step);
    }
}
