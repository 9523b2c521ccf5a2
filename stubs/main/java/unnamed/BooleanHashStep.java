package unnamed;

/* Stand-in for a hashCode step of a Kotlin data class with a Boolean: (result + hash) * multiplier. */
public final class BooleanHashStep {
    private BooleanHashStep() {
    }

    public static int combine(int result, int multiplier, boolean value) {
        return (result + Boolean.hashCode(value)) * multiplier;
    }
}
