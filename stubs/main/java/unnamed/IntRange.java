package unnamed;

/* Stand-in for Kotlin's IntRange (first..last). */
public final class IntRange extends IntProgression {
    public IntRange(int first, int last, int step) {
        super(first, last, step);
    }
}
