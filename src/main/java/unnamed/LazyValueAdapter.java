/*
 * Exposes a LazyValue built from a Producer as a ValueSource; reads ignore the passed map.
 */
package unnamed;

public final class LazyValueAdapter implements ValueSource {
    public final LazyValue lazyValue;

    public LazyValueAdapter(Producer producer) {
        this.lazyValue = new LazyValue(producer);
    }

    @Override
    public final Object readValue(LocalValueMap values) {
        return this.lazyValue.getValue();
    }
}
