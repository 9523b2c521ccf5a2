package unnamed;

/* Stand-in for Compose's ProvidableCompositionLocal (dynamic: provided values live in a state cell). */
public class DynamicCompositionLocal extends SnapshotStateBase {
    public DynamicCompositionLocal(Modifier2 defaultFactory) {
        super(defaultFactory);
    }

    /** local provides value */
    public final ProvidedEntry provides(Object value) {
        return newStateRecord(value);
    }
}
