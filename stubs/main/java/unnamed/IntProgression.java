package unnamed;

import java.util.Iterator;

/* Stand-in for Kotlin's IntProgression (first..last by step). */
public class IntProgression implements Iterable {
    public final int first;
    public final int last;
    public final int step;

    public IntProgression(int first, int last, int step) {
        this.first = first;
        // Kept as given, where Kotlin aligns last to the step.
        this.last = last;
        this.step = step;
    }

    @Override
    public Iterator iterator() {
        return new IntProgressionIterator(first, last, step);
    }
}
