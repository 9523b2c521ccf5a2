package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

/* Stand-in for Kotlin's lazy { } (SynchronizedLazyImpl). */
public final class LazyValue implements LazyRef {
    private final Lazy lazy;

    public LazyValue(Producer initializer) {
        this.lazy = LazyKt.lazy(initializer::produce);
    }

    public Object getValue() {
        return lazy.getValue();
    }
}
