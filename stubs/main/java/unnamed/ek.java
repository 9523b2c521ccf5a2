package unnamed;

/* Stand-in for kotlin.UninitializedPropertyAccessException (minified ek). */
public final class ek extends RuntimeException {
    public ek(String message) {
        super(message);
    }
}
