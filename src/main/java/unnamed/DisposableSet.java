/*
 * Remember observer that, once forgotten, walks its holder vector and for each held observer
 * removes it from the shared set before forwarding onForgotten to it; remembering and abandoning
 * do nothing.
 */
package unnamed;

import java.util.Set;

public final class DisposableSet implements RememberObserver {

    public final Set set;

    public final MutableVector entries;

    public DisposableSet(final Set set) {

        this.set = set;
        // The holder array starts with sixteen slots, and onForgotten reads only the first size
        // entries.
        this.entries = new MutableVector(new RememberObserverHolder[16]);
    }

    @Override
    public final void onRemembered() {}

    @Override
    public final void onForgotten() {

        final MutableVector entries = this.entries;
        final Object[] content = entries.content;
        final int size = entries.size;

        for (int index = 0; index < size; index++) {

            final RememberObserver disposable = ((RememberObserverHolder) content[index]).wrapped;

            this.set.remove(disposable);
            disposable.onForgotten();
        }
    }

    @Override
    public final void onAbandoned() {}
}
