package unnamed;

import kotlin.jvm.functions.Function0;

/* Stand-in for Compose's ProvidableCompositionLocal (dynamic: provided values live in a state cell). */
public class DynamicCompositionLocal extends SnapshotStateBase {
    public DynamicCompositionLocal(Function0 defaultFactory) {
        super(defaultFactory);
    }

    /** local provides value */
    public final ProvidedEntry provides(Object value) {
        return newStateRecord(value);
    }
}
