package unnamed;

import java.util.Set;

public final class DisposableSet implements w61 {

    public final Set set;

    public final nr0 entries;

    public DisposableSet(final Set set) {

        this.set = set;
        this.entries = new nr0(new y60[16]);
    }

    @Override
    public final void d() {}

    /**
     * Each disposable is removed from set before its own c() runs, in insertion order. entries is
     * not cleared here, so a second call repeats the work.
     */
    @Override
    public final void c() {

        final nr0 entries = this.entries;
        final Object[] content = entries.e;
        final int size = entries.g;

        for (int index = 0; index < size; index++) {

            final w61 disposable = ((y60) content[index]).a;

            this.set.remove(disposable);
            disposable.c();
        }
    }

    @Override
    public final void e() {}
}
