package unnamed;

/* Stand-in for a hashCode step of a Kotlin data class, merged as HashHelper: (result + value) * multiplier. */
public final class HashHelper {
    private HashHelper() {
    }

    public static int hashStep(int value, int result, int multiplier) {
        return (result + value) * multiplier;
    }
}
