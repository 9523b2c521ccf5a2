package unnamed;

import kotlin.jvm.functions.Function1;

/*
 * Stand-in for Compose's SnapshotMutableFloatStateImpl (mutableFloatStateOf): the real
 * MutableFloatState, whose floatValue the Kotlin gesture code reads and writes as get() and
 * set(). A write of another value schedules a new pass, as ObservableCell's do.
 */
public class FloatStateCell implements androidx.compose.runtime.MutableFloatState, ReadableState {
    private volatile float value;

    public FloatStateCell(float value) {
        this.value = value;
    }

    public final float get() {
        return value;
    }

    public final void set(float newValue) {
        boolean written = false;
        synchronized (this) {
            if (Float.compare(value, newValue) != 0) {
                value = newValue;
                written = true;
            }
        }
        if (written) {
            SnapshotState.notifyWrite(this);
        }
    }

    @Override
    public float getFloatValue() {
        return get();
    }

    @Override
    public void setFloatValue(float newValue) {
        set(newValue);
    }

    @Override
    public Float getValue() {
        return value;
    }

    @Override
    public void setValue(float newValue) {
        set(newValue);
    }

    @Override
    public void setValue(Float newValue) {
        set(newValue);
    }

    @Override
    public Float component1() {
        return value;
    }

    @Override
    public Function1<Float, kotlin.Unit> component2() {
        return v -> {
            set(v);
            return kotlin.Unit.INSTANCE;
        };
    }

    @Override
    public String toString() {
        return "MutableFloatState(value=" + value + ")";
    }
}
