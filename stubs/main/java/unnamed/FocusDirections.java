package unnamed;

/* Stand-in for Compose's FocusDirection.toAndroidFocusDirection; compile-only: no focus moves here. */
public final class FocusDirections {
    private FocusDirections() {
    }

    public static Integer toAndroidDirection(int focusDirection) {
        throw new UnsupportedOperationException("focus is not moved by the Compose stand-in");
    }
}
