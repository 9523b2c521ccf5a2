package unnamed;

/* Stand-in for Compose's SnapshotStateKt: state factories. */
public final class SnapshotStates {
    private SnapshotStates() {
    }

    public static final ObservableCell mutableStateOf(Object value) {
        return new ObservableCell(value, Policies.DEFAULT);
    }

    /** A remembered cell that takes the latest value on every pass. */
    public static final ObservableCell rememberUpdatedState(Object value, Composer composer) {
        Object remembered = composer.readRememberedValue();
        if (remembered == EmptyState.EMPTY) {
            remembered = mutableStateOf(value);
            composer.storeRememberedValue(remembered);
        }
        ObservableCell cell = (ObservableCell) remembered;
        cell.setUnobserved(value);
        return cell;
    }
}
