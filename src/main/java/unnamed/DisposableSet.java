package unnamed;

import java.util.Set;

public final class DisposableSet implements RememberObserver {

    public final Set set;

    public final MutableVector entries;

    public DisposableSet(final Set set) {

        this.set = set;
        this.entries = new MutableVector(new RememberObserverHolder[16]);
    }

    @Override
    public final void d() {}

    /**
     * Each disposable is removed from set before its own c() runs, in insertion order. entries is
     * not cleared here, so a second call repeats the work.
     */
    @Override
    public final void c() {

        final MutableVector entries = this.entries;
        final Object[] content = entries.e;
        final int size = entries.g;

        for (int index = 0; index < size; index++) {

            final RememberObserver disposable = ((RememberObserverHolder) content[index]).a;

            this.set.remove(disposable);
            disposable.c();
        }
    }

    @Override
    public final void e() {}
}
