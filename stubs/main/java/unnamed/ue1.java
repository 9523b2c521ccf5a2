package unnamed;

/* Stand-in for Kotlin's checkWindowSizeStep (windowed/chunked), merged into this package by the minifier as ue1. */
public final class ue1 {
    private ue1() {
    }

    /** Both the window size and the step must be positive. */
    public static void b(int size, int step) {
        if (size <= 0 || step <= 0) {
            throw new IllegalArgumentException(size != step
                    ? "Both size " + size + " and step " + step + " must be greater than zero."
                    : "size " + size + " must be greater than zero.");
        }
    }
}
