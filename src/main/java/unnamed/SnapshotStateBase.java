/*
 * Base for provided values. It builds entries with a static value, a dynamic value or a compute
 * function. reuseOrCreate keeps an existing holder when it is compatible with a new entry, and
 * otherwise builds the holder matching the entry. The store wraps the given Function0.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public abstract class SnapshotStateBase {
    public final LazyValueAdapter store;

    public SnapshotStateBase(Function0 modifier) {
        this.store = new LazyValueAdapter(modifier::invoke);
    }

    public LocalHolder getStore() {
        return this.store;
    }

    public final ProvidedEntry createFromKey(UnaryCallback compute) {
        // Entry with only a compute function: not dynamic and no explicit null.
        return new ProvidedEntry(this, null, false, null, compute, false);
    }

    public ProvidedEntry newStateRecord(Object obj) {
        // Dynamic entry. A null value is marked as an explicit null.
        return new ProvidedEntry(this, obj, obj == null, null, null, true);
    }

    /**
     * Reuse rules: a dynamic holder is reused for a dynamic entry, and its state gets the new
     * value. A static holder is reused only for a non-dynamic value equal to its own. A computed
     * holder is reused only when compute is the same instance.
     */
    public final LocalHolder reuseOrCreate(ProvidedEntry entry, LocalHolder current) {
        LocalHolder reused = null;
        if (current instanceof DynamicHolder) {
            if (entry.dynamic) {
                DynamicHolder holder = (DynamicHolder) current;
                reused = holder;
                holder.state.setValue(entry.effectiveValue());
            }
        } else if (current instanceof StaticHolder) {
            if ((entry.explicitNull || entry.rawValue != null) && !entry.dynamic) {
                Object value = entry.effectiveValue();
                StaticHolder holder = (StaticHolder) current;
                if (UiHelpersKt.safeEquals(value, holder.value)) {
                    reused = holder;
                }
            }
        } else if (current instanceof ComputedHolder) {
            UnaryCallback compute = entry.compute;
            ComputedHolder holder = (ComputedHolder) current;
            if (compute == holder.compute) {
                reused = holder;
            }
        }
        if (reused != null) {
            return reused;
        }
        if (entry.dynamic) {
            MutationPolicy policy = entry.policy;
            // A null policy falls back to Policies.DEFAULT.
            return new DynamicHolder(new ObservableCell(entry.rawValue, policy == null ? Policies.DEFAULT : policy));
        }
        UnaryCallback compute = entry.compute;
        if (compute != null) {
            return new ComputedHolder(compute);
        }
        return new StaticHolder(entry.effectiveValue());
    }
}
