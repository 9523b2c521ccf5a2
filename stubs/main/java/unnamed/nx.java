package unnamed;

/* Stand-in for Compose's ProvidableCompositionLocal under its minified name nx (dynamic: provided values live in a state cell). */
public class nx extends SnapshotStateBase {
    public nx(Modifier2 defaultFactory) {
        super(defaultFactory);
    }

    /** local provides value */
    public final ProvidedEntry provides(Object value) {
        return newStateRecord(value);
    }
}
