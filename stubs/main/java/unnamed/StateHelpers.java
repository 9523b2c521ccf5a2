package unnamed;

/* Stand-in for the holder StateHelpers: Kotlin's checkWindowSizeStep and Compose's mutableStateOf. */
public final class StateHelpers {
    private StateHelpers() {
    }

    /** Both the window size and the step must be positive. */
    public static void checkWindowSizeStep(int size, int step) {
        if (size <= 0 || step <= 0) {
            throw new IllegalArgumentException(size != step
                    ? "Both size " + size + " and step " + step + " must be greater than zero."
                    : "size " + size + " must be greater than zero.");
        }
    }

    /** mutableStateOf(value), Compose's, merged under the same holder. */
    public static ObservableCell mutableStateOf(Object value) {
        return new ObservableCell(value, Policies.DEFAULT);
    }
}
