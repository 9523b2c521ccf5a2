package unnamed;

/* Stand-in for Compose's SnapshotStateKt (renamed MutableStateFactory): state factories. */
public final class MutableStateFactory {
    private MutableStateFactory() {
    }

    public static final ObservableCell mutableStateOf(Object value) {
        return SnapshotStates.mutableStateOf(value);
    }

    public static final ObservableCell rememberUpdated(Object value, u60 composer) {
        return SnapshotStates.rememberUpdatedState(value, composer);
    }
}
