package unnamed;

/* Stand-in for Compose's throwIllegalArgumentException. */
public final class ArgumentErrors {
    private ArgumentErrors() {
    }

    public static void throwIllegalArgumentException(String message) {
        throw new IllegalArgumentException(message);
    }
}
