package unnamed;

import kotlin.jvm.functions.Function1;

/* Stand-in for Compose's SnapshotMutableIntStateImpl: the real MutableIntState behind mutableIntStateOf. */
public class IntStateCell implements androidx.compose.runtime.MutableIntState, ReadableState {
    /**
     * One value shared by all snapshots, where Compose keeps a record per snapshot and hides
     * writes made in an unapplied snapshot.
     */
    private volatile int value;

    public IntStateCell(int value) {
        this.value = value;
    }

    @Override
    public int getIntValue() {
        return value;
    }

    @Override
    public void setIntValue(int newValue) {
        boolean written = false;
        synchronized (this) {
            if (value != newValue) {
                value = newValue;
                written = true;
            }
        }
        if (written) {
            SnapshotState.notifyWrite(this);
        }
    }

    @Override
    public Integer getValue() {
        return value;
    }

    @Override
    public void setValue(int newValue) {
        setIntValue(newValue);
    }

    @Override
    public void setValue(Integer newValue) {
        setIntValue(newValue);
    }

    @Override
    public Integer component1() {
        return value;
    }

    @Override
    public Function1<Integer, kotlin.Unit> component2() {
        return v -> {
            setIntValue(v);
            return kotlin.Unit.INSTANCE;
        };
    }

    @Override
    public String toString() {
        return "MutableIntState(value=" + value + ")";
    }
}
