package unnamed;

import kotlin.jvm.functions.Function1;

/*
 * Stand-in for Compose's SnapshotMutableStateImpl: the state cell behind every state factory and
 * state type. A write that the policy does not find equivalent stores the value and tells the
 * snapshot write observers, which schedule a new pass. No snapshot isolation: one global value.
 */
public class ObservableCell implements StateValue, MutableValue, ObservableState, MutableState, ReadableState,
        androidx.compose.runtime.MutableState<Object> {
    private volatile Object value;
    public final MutationPolicy policy;

    public ObservableCell(Object value, MutationPolicy policy) {
        this.value = value;
        this.policy = policy == null ? Policies.DEFAULT : policy;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public void setValue(Object newValue) {
        boolean written = false;
        synchronized (this) {
            if (!policy.equivalent(value, newValue)) {
                value = newValue;
                written = true;
            }
        }
        if (written) {
            SnapshotState.notifyWrite(this);
        }
    }

    /**
     * Stores a value no composition reads (rememberUpdatedState's, read by effects and handlers
     * only): with no read tracking, telling the observers would run a pass after every pass.
     */
    final void setUnobserved(Object newValue) {
        value = newValue;
    }

    @Override
    public Object component1() {
        return getValue();
    }

    @Override
    public Function1<Object, kotlin.Unit> component2() {
        return v -> {
            setValue(v);
            return kotlin.Unit.INSTANCE;
        };
    }

    @Override
    public String toString() {
        return "MutableState(value=" + value + ")";
    }
}
