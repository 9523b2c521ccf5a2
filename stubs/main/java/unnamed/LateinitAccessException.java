package unnamed;

/* Stand-in for kotlin.UninitializedPropertyAccessException. */
public final class LateinitAccessException extends RuntimeException {
    public LateinitAccessException(String message) {
        super(message);
    }
}
